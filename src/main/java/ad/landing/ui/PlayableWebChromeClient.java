/*
 * Chrome client for the playable page. After the base handling, it forwards each load progress
 * value to the activity's O000OO00 and updates the progress view from O00000oo.
 */
package ad.landing.ui;

import ad.sdk.lib.ads.bridge.LandingPageMonitor;
import ad.reward.view.web.LandingWebClients.ClickListener;

import android.webkit.WebView;

import com.bytedance.sdk.openadsdk.activity.TTPlayableLandingPageActivity;
import com.bytedance.sdk.openadsdk.core.y;

public class PlayableWebChromeClient extends ClickListener {
    public final TTPlayableLandingPageActivity activity;

    public PlayableWebChromeClient(TTPlayableLandingPageActivity activity, y pageWebHelper, LandingPageMonitor callback) {
        super(pageWebHelper, callback);
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        super.onProgressChanged(webView, i);
        if (!this.activity.isFinishing()) {
            try {
                // Any throwable from O000OO00.a is swallowed so that the progress view below is
                // still updated.
                this.activity.O000OO00.a(i);
            } catch (Throwable th) {
            }
            if (TTPlayableLandingPageActivity.O00000oo(this.activity) == null) {
                return;
            }
            // Below 100, or while the view is already hidden, the value is simply shown. At 100 on
            // a shown view, the view is hidden (8 is View.GONE) and O0000OOo runs, so that call
            // happens only when a shown view reaches 100.
            if (i != 100 || !TTPlayableLandingPageActivity.O00000oo(this.activity).isShown()) {
                TTPlayableLandingPageActivity.O00000oo(this.activity).setProgress(i);
                return;
            }
            TTPlayableLandingPageActivity.O00000oo(this.activity).setVisibility(8);
            TTPlayableLandingPageActivity.O0000OOo(this.activity);
        }
    }
}
