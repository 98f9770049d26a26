package sdk.ads.impl.core.landing;

import ad.reward.track.LandingTracker;

import android.content.Context;
import android.webkit.WebView;

/**
 * Tracker of the landing page inside a reward ad.
 */
public class LandingPageTracker extends LandingTracker {
    public LandingPageTracker(Context context, Object ad, WebView webView) {
        super(context, ad, webView);
    }
}
