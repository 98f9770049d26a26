/*
 * Receives the result of the full-screen fetch started in AdManager.loadAd and routes it on: a
 * loaded ad goes to scheduleShow with isPreload true, and an error goes with isPreload false and
 * no ad, so the backup native path runs.
 */
package app.ads.splash.loader;

import app.referrer.Strings;
import app.ads.core.listener.CacheableAd;

import android.app.Activity;

public class SplashLoadListener implements app.ads.core.listener.AdLoadListener {

    public final AdManager manager;
    public final Activity activity;
    public final boolean showOnLoad;
    public final AdLoadCallback callback;
    public SplashLoadListener(AdManager manager, Activity activity, boolean showOnLoad, AdLoadCallback callback) {
        this.manager = manager;
        this.activity = activity;
        this.showOnLoad = showOnLoad;
        this.callback = callback;
    }

    @Override
    public void onAdLoaded( CacheableAd adObject) {
        // Either outcome first cancels the 10 s timeout; once the timeout has already fired, both
        // results are dropped because the timeout runnable has taken over.
        if ( AdManager.getHandler(manager) != null) {
            AdManager.getHandler(manager).removeCallbacksAndMessages( null );
        }

        if ( AdManager.isTimedOut(manager) ) return;

        if (showOnLoad) {
            AdManager.trackEvent(manager, activity, Strings.decode(""));
            AdManager.trackEvent(manager, activity, Strings.decode(""));
        } else {
            AdManager.trackEvent(manager, activity, Strings.decode(""));
            AdManager.trackEvent(manager, activity, Strings.decode(""));
        }

        AdManager.showAd(manager, true, activity, adObject, showOnLoad, callback);
    }

    @Override
    public void onError( int code, String message) {
        if ( AdManager.getHandler(manager) != null) {
            AdManager.getHandler(manager).removeCallbacksAndMessages(null);
        }

        if ( AdManager.isTimedOut(manager) ) return;

        // The null ad is harmless here because isPreload false leads to loadSplash, which never
        // reads it.
        AdManager.showAd(manager, false, activity, null, showOnLoad, callback);
    }
}
