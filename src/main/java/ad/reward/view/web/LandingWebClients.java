/*
 * Supplies the WebView callbacks for ad landing pages, and both classes feed the same
 * LandingTracker. LandingWebViewClient reports page start, finish and errors and decides which
 * links leave the WebView, while ClickListener reports load progress. Each callback first runs the
 * platform's default handling, then tells the tracker only when one was given. Error reports also
 * carry the failing URL's type from getUrlType.
 */
package ad.reward.view.web;

import ad.reward.track.LandingTracker;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bytedance.sdk.openadsdk.core.y;

/**
 * The web clients of the ad's landing pages.
 */
public class LandingWebClients {

    /**
     * Reports the page's load to its tracker and opens links that are not web pages outside.
     */
    public static class LandingWebViewClient extends WebViewClient {
        public final Context context;
        public final y helper;
        public final String tag;
        public final LandingTracker loadListener;

        public LandingWebViewClient(Context context, y helper, String tag, LandingTracker loadListener) {
            this.context = context;
            this.helper = helper;
            this.tag = tag;
            this.loadListener = loadListener;
        }

        /**
         * "image/png" for a png, "mp4" for an mp4, else the extension; null without one.
         */
        public static String getUrlType(String url) {
            if (url == null) return null;
            String ext = MimeTypeMap.getFileExtensionFromUrl(url);
            // A URL without an extension, e.g. one ending in "/page/", gives null.
            if (ext == null || ext.isEmpty()) return null;
            // It is lower-cased so "A.PNG" and "a.png" both give "image/png".
            ext = ext.toLowerCase();
            switch (ext) {
                case "png":
                case "jpg":
                case "jpeg":
                case "gif":
                case "webp":
                case "bmp":
                    // Only these six image extensions get the "image/" prefix; others such as
                    // "mp4" or "html" come back bare.
                    return "image/" + ext;
                default:
                    return ext;
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            // A URL with no scheme becomes "", which fails every check below and is sent to an
            // outside app.
            String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase();
            if (scheme.equals("http") || scheme.equals("https") || scheme.equals("file") || scheme.equals("about")) {
                // Returning false lets the WebView load web, file and about URLs itself.
                return false;
            }
            // With no app for the scheme the link is dropped silently, yet true is still returned
            // so the WebView does not try to load it either.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // NEW_TASK lets the intent start from a context that is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (loadListener != null) loadListener.onPageStarted(url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (loadListener != null) loadListener.onPageFinished(url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (loadListener != null) loadListener.onReceivedError(view, errorCode, description, failingUrl, getUrlType(failingUrl));
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // The newer callback fires for any resource, but only main-frame failures reach the
            // tracker; a null request or error is skipped.
            if (loadListener != null && request != null && request.isForMainFrame() && error != null) {
                // A null URL also makes getUrlType return null.
                String url = request.getUrl() == null ? null : request.getUrl().toString();
                loadListener.onReceivedError(view, error.getErrorCode(), String.valueOf(error.getDescription()), url, getUrlType(url));
            }
        }
    }

    /**
     * Hands the page's load progress to its tracker.
     */
    public static class ClickListener extends WebChromeClient {
        public final y helper;
        public final LandingTracker loadListener;

        public ClickListener(y helper, LandingTracker loadListener) {
            this.helper = helper;
            this.loadListener = loadListener;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // newProgress is the platform's value from 0 to 100, passed on unchanged.
            if (loadListener != null) loadListener.onProgressChanged(newProgress);
        }
    }
}
