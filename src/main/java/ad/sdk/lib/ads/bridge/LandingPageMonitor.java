package ad.sdk.lib.ads.bridge;

import ad.sdk.core.reward.model.AdModel;

import android.content.Context;
import android.webkit.WebView;

/**
 * Tracker of a playable activity's pages, given to both its web clients.
 */
public class LandingPageMonitor extends AdModel {
    public LandingPageMonitor(Context context, Object ad, WebView webView) {
        super(context, ad, webView);
    }
}
