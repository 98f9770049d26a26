/*
 * Turns any WebView download request into a call to startDownload on activity.O000O0Oo_2; the URL,
 * MIME type and other arguments are not used.
 */
package ad.landing.ui;

import android.webkit.DownloadListener;

import com.bytedance.sdk.openadsdk.activity.TTVideoLandingPageActivity;

public class LandingDownloadListener implements DownloadListener {
   public final TTVideoLandingPageActivity activity;

    public LandingDownloadListener(TTVideoLandingPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent,
                                String contentDisposition, String mimetype, long contentLength) {
        // With a null O000O0Oo_2 the download request is silently dropped.
        if (activity.O000O0Oo_2 !=null) {
            activity.O000O0Oo_2.startDownload();
        }
    }
}
