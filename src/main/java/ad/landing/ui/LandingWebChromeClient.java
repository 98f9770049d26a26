/*
 * Mirrors WebView load progress onto the activity's O000O0OO progress bar and hides the bar once
 * progress reaches 100.
 */
package ad.landing.ui;

import ad.reward.track.LandingTracker;
import ad.reward.view.web.LandingWebClients.ClickListener;

import android.view.View;
import android.webkit.WebView;

import com.bytedance.sdk.openadsdk.activity.TTVideoLandingPageActivity;
import com.bytedance.sdk.openadsdk.core.y;

public class LandingWebChromeClient extends ClickListener {
    public final TTVideoLandingPageActivity activity;
    public LandingWebChromeClient(TTVideoLandingPageActivity activity, y helper, LandingTracker tracker) {
        super(helper, tracker);
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        // 调用父类方法
        super.onProgressChanged(webView, i);

        // 检查进度条是否存在且页面未关闭
        if (activity.O000O0OO != null && !activity.isFinishing()) {

            // At 100 the bar is hidden only if it is currently shown. If it is already hidden at
            // 100, the else branch runs and setProgress(100) is applied to the hidden bar.
            if (i == 100 && activity.O000O0OO.isShown()) {

                activity.O000O0OO.setVisibility(View.GONE);

            } else {

                activity.O000O0OO.setProgress(i);

            }

        }
    }
}
