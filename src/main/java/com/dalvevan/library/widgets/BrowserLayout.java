/*
 * Wraps a single JavaScript-enabled ScrollWebView that fills the frame and forwards loading and
 * back navigation to it. After destroyWebView the field is null: loadUrl and goBack then do
 * nothing, canGoBack returns false and getWebView returns null.
 */
package com.dalvevan.library.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * Hosts the page's WebView.
 */
public class BrowserLayout extends FrameLayout {

    public ScrollWebView webView;

    public BrowserLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new ScrollWebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ScrollWebView getWebView() {
        return webView;
    }

    public void loadUrl(String url) {
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    public boolean canGoBack() {
        return webView != null && webView.canGoBack();
    }

    public void goBack() {
        if (webView != null) {
            webView.goBack();
        }
    }

    public void destroyWebView() {
        if (webView != null) {
            // The view is detached from the frame before destroy, and the field is cleared so no
            // later call reaches the destroyed WebView.
            removeView(webView);
            webView.destroy();
            webView = null;
        }
    }

    /**
     * Exposes scroll offsets through a single replaceable listener; passing null to the setter
     * stops the reports.
     */
    public static class ScrollWebView extends WebView {

        public interface OnCustomScrollChangeListener {
            void onScrollChanged(int left, int top, int oldLeft, int oldTop);
        }

        public OnCustomScrollChangeListener scrollListener;

        public ScrollWebView(Context context) {
            super(context);
        }

        public void setOnCustomScrollChangeListener(OnCustomScrollChangeListener listener) {
            scrollListener = listener;
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            // The listener is called after the superclass has handled the scroll, with new offsets
            // first and old ones second.
            super.onScrollChanged(l, t, oldl, oldt);
            if (scrollListener != null) {
                scrollListener.onScrollChanged(l, t, oldl, oldt);
            }
        }
    }
}
