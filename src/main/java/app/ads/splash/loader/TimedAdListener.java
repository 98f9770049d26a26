/*
 * Listens to the full-screen ad shown in AdManager.loadWithListener. A display sets the manager's
 * loaded flag and reports onAdProgress(1), and a close ends the flow with onAdFailed(1). An error
 * falls back to the backup native ad only within 10 s of startTime.
 */
package app.ads.splash.loader;

import app.referrer.Strings;
import app.util.LogUtils;
import app.ads.core.listener.AdShowListener;

import android.app.Activity;

public class TimedAdListener implements AdShowListener {

    public final AdManager manager;
    public final AdLoadCallback callback;
    public final boolean showNow;
    public final Activity activity;

    /**
     * Guards the one-time first-click event, as in OnceAdListener.
     */
    public boolean done;

    public TimedAdListener(AdManager manager, AdLoadCallback callback, boolean showNow, Activity activity) {
        this.manager = manager;
        this.callback = callback;
        this.showNow = showNow;
        this.activity = activity;
        this.done = false;
    }

    @Override
    public void onAdClicked() {
        if (showNow) AdManager.trackEvent(manager, activity, Strings.decode(""));
        else AdManager.trackEvent(manager, activity, Strings.decode(""));

        if (!done) {
            done = true;
            if (showNow) AdManager.trackEvent(manager, activity, Strings.decode(""));
            else AdManager.trackEvent(manager, activity, Strings.decode(""));
        }
    }

    @Override
    public void onAdClosed() {
        callback.onAdFailed(1);
    }

    @Override
    public void onAdShown() {
        // Setting loaded makes a later timeout end with onAdFailed(1) instead of showing the
        // backup.
        AdManager.getLoaded(manager).set(true);
        callback.onAdProgress(1);
        if (showNow) AdManager.trackEvent(manager, activity, Strings.decode(""));
        else AdManager.trackEvent(manager, activity, Strings.decode(""));
    }

    @Override
    public void onError( int errCode, String msg ) {
        LogUtils.debug(Strings.decode(""), Strings.decode("") + errCode + Strings.decode("") + msg);
        // Example: an error 4 s after loadAd retries with the backup through scheduleShow; one at
        // 12 s only logs and sends no callback.
        if (System.currentTimeMillis() - AdManager.getStartTime(manager) < 10000) {
            AdManager.showAd(manager, false, activity, null, showNow, callback);
        }
    }
}
