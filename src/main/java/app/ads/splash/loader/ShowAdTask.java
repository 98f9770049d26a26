/*
 * Runnable that AdManager.scheduleShow posts on the main looper after its computed delay; when
 * run, it passes its captured arguments unchanged to AdManager.retryAd, which shows the
 * full-screen ad when isPreload is true and the backup native ad otherwise.
 */
package app.ads.splash.loader;

import app.ads.core.listener.CacheableAd;

import android.app.Activity;

public class ShowAdTask implements Runnable {

    public final AdManager manager;
    public final boolean isPreload;
    public final Activity activity;
    public final CacheableAd adObject;
    public final boolean showNow;
    public final AdLoadCallback callback;

    public ShowAdTask(AdManager manager, boolean isPreload, Activity activity, CacheableAd adObject, boolean showNow, AdLoadCallback callback) {
        this.manager = manager;
        this.isPreload = isPreload;
        this.activity = activity;
        this.adObject = adObject;
        this.showNow = showNow;
        this.callback = callback;
    }

    @Override
    public void run() {
        AdManager.retryAd(manager, isPreload, activity, adObject, showNow, callback);
    }
}
