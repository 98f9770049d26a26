package sdk.ads.impl.core.utils;

import android.text.TextUtils;

import com.bytedance.sdk.component.widget.SSWebView;

/** Loads the ad's page into its web view. */
public class WebViewBinder {
    public static void bind(SSWebView webView, String url) {
        if (webView == null || webView.getWebView() == null || TextUtils.isEmpty(url)) return;
        webView.O000000o(url);
    }
}
