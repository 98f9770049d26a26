package sdk.ads.impl.core.utils;

import android.webkit.WebView;

/** The user agent of the SDK's web pages: the web view's own, with the SDK's version. */
public class WebSettingsUtil {
    public static String getUserAgent(WebView webView, int sdkVersion) {
        String agent = webView == null ? null : webView.getSettings().getUserAgentString();
        return (agent == null ? "" : agent) + " open_news open_news_u_s/" + sdkVersion;
    }
}
