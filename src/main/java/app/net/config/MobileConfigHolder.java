/*
 * Holds a ConfigStateHolder view between attach and detach. initAfterConsent starts the view's
 * splash timer, and startLoading preloads a native ad for the backup id, but only when the view is
 * an Activity.
 */
package app.net.config;

import android.app.Activity;

import app.ads.core.AdManagers;
import app.ads.ids.AdPositionIds;
import app.net.config.state.ConfigStateHolder;

/** Splash presenter: after consent it starts the usage timer and the splash ad load. */
public class MobileConfigHolder {
    public ConfigStateHolder view;

    public void attach(ConfigStateHolder view) {
        this.view = view;
    }

    public void detach() {
        view = null;
    }

    public void initAfterConsent() {
        // After detach both calls do nothing.
        if (view != null) {
            view.getSplashTimer().startTimer();
        }
    }

    public void startLoading() {
        if (view instanceof Activity) {
            AdManagers.getNativeManager().preloadAd((Activity) view, AdPositionIds.INSTANCE.getBackupNativeId());
        }
    }
}
