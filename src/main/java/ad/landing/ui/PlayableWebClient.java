/*
 * Relays WebView page events of a playable landing page to the hosting
 * TTPlayableLandingPageActivity. Most callbacks first let LandingWebViewClient handle the event,
 * then forward it to the listener returned by the static O00000oO when that is non-null;
 * onReceivedHttpError instead calls its superclass last. A finished load hides the loading view
 * and, when O0000O0o allows, reports py_loading_success and marks loadListener loaded. Both error
 * callbacks pass false to O000000o(activity, boolean). Exceptions from forwarded calls are caught,
 * so they do not escape into the WebView callback.
 */
package ad.landing.ui;

import ad.sdk.core.reward.model.AdModel;
import ad.reward.view.web.LandingWebClients.LandingWebViewClient;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.bytedance.sdk.openadsdk.activity.TTPlayableLandingPageActivity;
import com.bytedance.sdk.openadsdk.core.y;

/**
 * 试玩 WebViewClient
 */
public class PlayableWebClient extends LandingWebViewClient {
    /**
     * Host activity; all page state used here is read through its static accessors.
     */
    public final TTPlayableLandingPageActivity activity;

    public PlayableWebClient(TTPlayableLandingPageActivity activity, Context context, y pageWebHelper, String str, AdModel application) {
        super(context, pageWebHelper, str, application);
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        // The superclass runs first. The isFinishing check then skips all forwarding once the
        // activity is closing, so views of a dying activity are not touched.
        super.onPageFinished(webView, str);
        if (activity.isFinishing()) {
            return;
        }
        if (TTPlayableLandingPageActivity.O00000oO(activity) != null) {
            TTPlayableLandingPageActivity.O00000oO(activity).onPageFinished(str);
        }
        // Exceptions from O000OO00.onPageLoaded are dropped so that the loading view below is
        // still hidden.
        try {
            activity.O000OO00.onPageLoaded();
        } catch (Throwable th) {
        }
        try {
            //页面加载完成, 隐藏加载视图
            if (TTPlayableLandingPageActivity.O00000oo(activity) != null) {
                TTPlayableLandingPageActivity.O00000oo(activity).setVisibility(View.GONE);
            }
            // Only when O0000O0o returns true do O0000OOo, the py_loading_success event and the
            // loaded flag follow, in that order; loadListener, inherited from
            // LandingWebViewClient, may be null.
            if (TTPlayableLandingPageActivity.O0000O0o(activity)) {
                TTPlayableLandingPageActivity.O0000OOo(activity);
                TTPlayableLandingPageActivity.O000000o(activity, "py_loading_success");
                //加载完成, 标记为已加载
                if (loadListener != null) {
                    loadListener.setLoaded(true);
                }
            }
        } catch (Throwable th2) {
        }
    }

    @Override
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        if (TTPlayableLandingPageActivity.O00000oO(activity) != null) {
            TTPlayableLandingPageActivity.O00000oO(activity).onPageStarted(str);
        }
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        // The platform calls this overload for subresources as well, so any failed request passes
        // false here.
        TTPlayableLandingPageActivity.O000000o(activity, false);
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        // Only an HTTP error on the exact URL from O0000Oo0 passes false. For example, a 404 on an
        // image leaves that state alone, but it is still forwarded below.
        if (TTPlayableLandingPageActivity.O0000Oo0(activity) != null && webResourceRequest != null && webResourceRequest.getUrl() != null) {
            if (TTPlayableLandingPageActivity.O0000Oo0(activity).equals(webResourceRequest.getUrl().toString())) {
                TTPlayableLandingPageActivity.O000000o(activity, false);
            }
        }
        // Forwards the main-frame flag, URL and status code. A null response makes getStatusCode
        // throw inside the try, and the report is then skipped.
        if (!(TTPlayableLandingPageActivity.O00000oO(activity) == null || webResourceRequest == null)) {
            try {
                TTPlayableLandingPageActivity.O00000oO(activity).onHttpError(webResourceRequest.isForMainFrame(), webResourceRequest.getUrl().toString(), webResourceResponse.getStatusCode());
            } catch (Throwable th) {
            }
        }
        // The superclass is called only after the activity and listener have been told.
        super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String str) {
        // Every requested URL is reported before the superclass decides the response; a failing
        // listener does not stop the request.
        try {
            if (TTPlayableLandingPageActivity.O00000oO(activity) != null) {
                TTPlayableLandingPageActivity.O00000oO(activity).onInterceptRequest(str);
            }
        } catch (Exception e) {
        }
        return super.shouldInterceptRequest(webView, str);
    }

    @Override
    public void onReceivedError(WebView webView, int i, String str, String str2) {
        // Legacy overload carrying a numeric error code. It marks failure the same way and also
        // forwards the code, description and URL.
        super.onReceivedError(webView, i, str, str2);
        TTPlayableLandingPageActivity.O000000o(activity, false);
        if (TTPlayableLandingPageActivity.O00000oO(activity) != null) {
            TTPlayableLandingPageActivity.O00000oO(activity).onReceivedError(i, str, str2);
        }
    }
}
