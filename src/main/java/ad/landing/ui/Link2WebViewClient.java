/*
 * Times Link2 page loads. onPageStarted stores the current time through O000000o(activity, long).
 * onPageFinished subtracts O00000o(activity) from the current time and reports the difference via
 * e.O000000o, with true as the last argument. Finishing also hides the O000000o view unless
 * O00000Oo is true, sets the O000000o boolean flag, and calls O00000o0, the same call the chrome
 * client makes at 100%.
 */
package ad.landing.ui;

import ad.reward.track.LandingTracker;
import ad.reward.view.web.LandingWebClients.LandingWebViewClient;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

import com.bytedance.sdk.openadsdk.activity.TTVideoLandingPageLink2Activity;
import com.bytedance.sdk.openadsdk.c.e;
import com.bytedance.sdk.openadsdk.core.y;

public class Link2WebViewClient extends LandingWebViewClient {
    public final TTVideoLandingPageLink2Activity activity;

    public Link2WebViewClient(TTVideoLandingPageLink2Activity activity, Context context, y helper,
                              String tag, LandingTracker tracker) {
        super(context, helper, tag, tracker);
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        try {
            // The hide is skipped while O00000Oo is true, but the flag, O00000o0 and the timing
            // report below still run.
            if (TTVideoLandingPageLink2Activity.O000000o(activity) != null &&
                    !TTVideoLandingPageLink2Activity.O00000Oo(activity)) {
                TTVideoLandingPageLink2Activity.O000000o(activity).setVisibility(View.GONE);
            }
            TTVideoLandingPageLink2Activity.O000000o(activity, true);
            TTVideoLandingPageLink2Activity.O00000o0(activity);
            // 上报页面加载耗时
            e.O000000o(activity, activity.O0000o0o_2, activity.O000O0o0,
                    System.currentTimeMillis() - TTVideoLandingPageLink2Activity.O00000o(activity),
                    true);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        // Runs after the base class, storing the start time that the finished-page report measures
        // against.
        TTVideoLandingPageLink2Activity.O000000o(activity, System.currentTimeMillis());
    }
}
