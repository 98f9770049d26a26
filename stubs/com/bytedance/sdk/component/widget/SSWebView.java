// Stand-in for Pangle SDK: the SDK's web view, a frame holding one WebView.
package com.bytedance.sdk.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

public class SSWebView extends FrameLayout {
    public WebView webView;
    public boolean landingPage;
    public Object materialMeta;

    public SSWebView(Context context) {
        this(context, null);
    }

    public SSWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new WebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public WebView getWebView() {
        return webView;
    }

    public void O000000o(String url) {
        webView.loadUrl(url);
    }

    public boolean O00000o0() {
        return webView.canGoBack();
    }

    public void O00000o() {
        webView.goBack();
    }

    public void O000000o(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    public void setDefaultTextEncodingName(String encoding) {
        webView.getSettings().setDefaultTextEncodingName(encoding);
    }

    public void setUserAgentString(String userAgent) {
        webView.getSettings().setUserAgentString(userAgent);
    }

    public void setMixedContentMode(int mode) {
        webView.getSettings().setMixedContentMode(mode);
    }

    public void setWebViewClient(WebViewClient client) {
        webView.setWebViewClient(client);
    }

    public void setWebChromeClient(WebChromeClient client) {
        webView.setWebChromeClient(client);
    }

    public void setDownloadListener(DownloadListener listener) {
        webView.setDownloadListener(listener);
    }

    public void setLandingPage(boolean landingPage) {
        this.landingPage = landingPage;
    }

    public void setMaterialMeta(Object materialMeta) {
        this.materialMeta = materialMeta;
    }
}
