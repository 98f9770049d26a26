package sdk.ads.impl.core.landing;

import ad.reward.track.LandingTracker;

import android.content.Context;
import android.webkit.WebView;

/** The landing page tracker of the reward page. */
public class LandingPageTracker extends LandingTracker {
    public LandingPageTracker(Context context, Object ad, WebView webView) {
        super(context, ad, webView);
    }
}
