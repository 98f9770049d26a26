/*
 * Watches WebView progress on the Link2 page. Once progress reaches 100 while O000O0OO is shown
 * and O00000Oo is false, it hides the view from O000000o and calls O00000o0. Unlike the
 * single-page chrome client, progress below 100 is never written to the bar.
 */
package ad.landing.ui;

import ad.reward.track.LandingTracker;
import ad.reward.view.web.LandingWebClients.ClickListener;

import android.view.View;
import android.webkit.WebView;

import com.bytedance.sdk.openadsdk.activity.TTVideoLandingPageLink2Activity;
import com.bytedance.sdk.openadsdk.core.y;

public class Link2WebChromeClient extends ClickListener {
    public final TTVideoLandingPageLink2Activity activity;
    public Link2WebChromeClient(TTVideoLandingPageLink2Activity activity, y helper, LandingTracker tracker) {
        super(helper, tracker);
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        // 调用父类方法
        super.onProgressChanged(webView, i);

        // 检查进度条是否存在且页面未关闭
        if (activity.O000O0OO != null && !activity.isFinishing()) {

            if (i == 100 && activity.O000O0OO.isShown()) {
                // When O00000Oo is true, both the hide and the O00000o0 call are skipped.
                if (TTVideoLandingPageLink2Activity.O00000Oo(activity)) {
                    return;
                }

                // O000000o may return null, so it is checked; O00000o0 still runs either way.
                if (TTVideoLandingPageLink2Activity.O000000o(activity) != null) {
                    TTVideoLandingPageLink2Activity.O000000o(activity).setVisibility(View.GONE);
                }

                TTVideoLandingPageLink2Activity.O00000o0(activity);

            }

        }
    }
}
