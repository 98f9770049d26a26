/*
 * Extends the landing web client so that, after the base class handles a finished page load, the
 * activity's O000O0OO view is hidden.
 */
package ad.landing.ui;

import ad.reward.track.LandingTracker;
import ad.reward.view.web.LandingWebClients.LandingWebViewClient;

import android.content.Context;
import android.webkit.WebView;

import com.bytedance.sdk.openadsdk.activity.TTVideoLandingPageActivity;
import com.bytedance.sdk.openadsdk.core.y;

public class LandingPageWebViewClient extends LandingWebViewClient {
    public final TTVideoLandingPageActivity activity;

    public LandingPageWebViewClient(TTVideoLandingPageActivity activity, Context context, y helper,
                            String tag, LandingTracker tracker) {
        super(context, helper, tag, tracker);
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        try {
            // Skipped when the view is null or the activity is finishing; any throwable is
            // swallowed so page-load handling is never interrupted.
            if (activity.O000O0OO != null && !activity.isFinishing()) {
                // 8 is View.GONE.
                activity.O000O0OO.setVisibility(8);
            }
        }catch (Throwable ignored){
        }

    }
}
