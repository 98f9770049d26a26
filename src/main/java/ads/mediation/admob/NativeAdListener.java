package ads.mediation.admob;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import ads.util.Logger2;
import app.report.core.AdReportManager;

/**
 * Receives load failures and display events for one native ad. Display events go to the show
 * listener stored on the shared wrapper. That listener is set only in createView, so events before
 * then reach no listener.
 */
public class NativeAdListener extends AdListener {

    public final AdMobNativeLoader loader;
    public final app.ads.core.listener.AdLoadListener callback;
    public final app.ads.core.cached.NativeAdWrapper wrapper;

    public NativeAdListener(AdMobNativeLoader loader, app.ads.core.listener.AdLoadListener callback, app.ads.core.cached.NativeAdWrapper wrapper) {
        this.loader = loader;
        this.callback = callback;
        this.wrapper = wrapper;
    }

    @Override
    public void onAdClicked() {
        // Code to be executed when the user clicks on an ad.
        Logger2.logInfo("AdMobNativeMediation onAdClicked");
        if (wrapper.getShowListener() != null) {
            wrapper.getShowListener().onAdClicked();
        }
        // Clicks are counted whether or not a show listener is set.
        AdReportManager.Companion.getInstance().countClick();
    }

    @Override
    public void onAdClosed() {
        // Code to be executed when the user is about to return
        // to the app after tapping on an ad.
        Logger2.logInfo("AdMobNativeMediation onAdClosed");
        if (wrapper.getShowListener() != null) {
            wrapper.getShowListener().onAdClosed();
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Code to be executed when an ad request fails.
        if (this.callback != null) {
            // Load failures go to the load callback, not to the wrapper's show listener.
            this.callback.onError(loadAdError.getCode(),
                    "domain: " + loadAdError.getDomain()
                            + ", message: " + loadAdError.getMessage());
        }
        Logger2.logDebug(
                "AdMobNativeMediation onAdFailedToLoad() with error: domain: "
                        + loadAdError.getDomain()
                        + " code: " + loadAdError.getCode()
                        + ", message: " + loadAdError.getMessage());
    }

    @Override
    public void onAdImpression() {
        Logger2.logInfo("AdMobNativeMediation onAdImpression");
        // The wrapper is marked used on a recorded impression, not when its view is created.
        wrapper.markUsed();
        if (wrapper.getShowListener() != null) {
            wrapper.getShowListener().onAdShown();
        }
        // Shows are counted per impression, whether or not a show listener is set.
        AdReportManager.Companion.getInstance().countShow();
        // Code to be executed when an impression is recorded
        // for an ad.
    }
}
