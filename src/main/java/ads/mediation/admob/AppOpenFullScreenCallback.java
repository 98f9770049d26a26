/*
 * Relays an app open ad's full-screen events to the optional show listener given to
 * AdMobAppOpenLoader.show. Clicks and shows are also counted in the AdReportManager singleton even
 * when that listener is null. Dismissals and show failures are only relayed, not counted.
 */
package ads.mediation.admob;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.report.core.AdReportManager;

public class AppOpenFullScreenCallback extends FullScreenContentCallback {

    public final AdMobAppOpenLoader loader;
    public final app.ads.core.listener.AdShowListener callback;

    public AppOpenFullScreenCallback(AdMobAppOpenLoader loader, app.ads.core.listener.AdShowListener callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void onAdClicked() {
        if (callback != null) {
            callback.onAdClicked();
        }
        AdReportManager.Companion.getInstance().countClick();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        if (callback != null) {
            callback.onAdClosed();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        if (callback != null) {
            // Keeps the SDK error code and joins the domain and the message into the text.
            callback.onError(adError.getCode(), "domain:" + adError.getDomain() + "  msg:" + adError.getMessage());
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        if (callback != null) {
            callback.onAdShown();
        }
        AdReportManager.Companion.getInstance().countShow();
    }
}
