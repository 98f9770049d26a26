/*
 * Web view client for the playable page that adds to the base LandingWebViewClient. After a page
 * finishes, it passes "loading_h5_success" to O000000o when O0000Ooo is true. On each of the three
 * error callbacks, it calls O00000oO with false after the base class has handled the error.
 */
package ad.landing.ui;

import ad.sdk.lib.ads.bridge.LandingPageMonitor;
import ad.reward.view.web.LandingWebClients.LandingWebViewClient;

import android.content.Context;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.bytedance.sdk.openadsdk.activity.TTPlayableLandingPageActivity;
import com.bytedance.sdk.openadsdk.core.y;

public class PlayableWebViewClient extends LandingWebViewClient {
    public final TTPlayableLandingPageActivity activity;

    public PlayableWebViewClient(TTPlayableLandingPageActivity activity, Context context, y pageWebHelper, String str, LandingPageMonitor callback) {
        super(context, pageWebHelper, str, callback);
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        if (TTPlayableLandingPageActivity.O0000Ooo(this.activity)) {
            TTPlayableLandingPageActivity.O000000o(this.activity, "loading_h5_success");
        }
    }

    /**
     * Handles failures that are delivered with a request object.
     */
    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        TTPlayableLandingPageActivity.O00000oO(this.activity, false);
    }

    /**
     * An HTTP error response counts as a failure here, like a network error. This callback
     * receives responses for any resource, and no main-frame check is made.
     */
    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        TTPlayableLandingPageActivity.O00000oO(this.activity, false);
    }

    /**
     * The older overload, which takes an error code, a description and the failing URL, gets the
     * same handling.
     */
    @Override
    public void onReceivedError(WebView webView, int i, String str, String str2) {
        super.onReceivedError(webView, i, str, str2);
        TTPlayableLandingPageActivity.O00000oO(this.activity, false);
    }
}
