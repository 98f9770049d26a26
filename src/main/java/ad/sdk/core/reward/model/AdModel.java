package ad.sdk.core.reward.model;

import ad.reward.track.LandingTracker;

import android.content.Context;
import android.webkit.WebView;

/**
 * The load tracker of a playable page.
 */
public class AdModel extends LandingTracker {
    public AdModel(Context context, Object ad, WebView webView) {
        super(context, ad, webView);
    }
}
