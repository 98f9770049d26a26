/*
 * Listens to the backup native view built in AdManager.loadSplash. Its display becomes
 * onAdProgress(2) and its errors become onAdFailed(0) on the caller's callback. Click and
 * impression events are reported through AdManager.trackEvent, with names chosen by showNow.
 */
package app.ads.splash.loader;

import app.referrer.Strings;
import app.util.LogUtils;
import app.ads.core.listener.AdShowListener;

import android.app.Activity;

public class OnceAdListener implements AdShowListener {

    public final AdManager manager;
    public final AdLoadCallback callback;
    public final boolean showNow;
    public final Activity activity;
    /**
     * Guards the one-time first-click event; every click still reports the plain click event.
     */
    public boolean done;

    public OnceAdListener(AdManager manager, AdLoadCallback callback, boolean showNow, Activity activity) {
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
        // Closing the native view only logs; the callback is not notified.
        LogUtils.debug(Strings.decode(""), Strings.decode(""));
    }

    @Override
    public void onAdShown() {
        LogUtils.debug(Strings.decode(""), Strings.decode(""));
        callback.onAdProgress(2);
        if (showNow) AdManager.trackEvent(manager, activity, Strings.decode(""));
        else AdManager.trackEvent(manager, activity, Strings.decode(""));
    }

    @Override
    public void onError( int errCode, String msg ) {
        LogUtils.debug(Strings.decode(""), Strings.decode("") + errCode + Strings.decode("") + msg);
        callback.onAdFailed( 0 );
    }
}
