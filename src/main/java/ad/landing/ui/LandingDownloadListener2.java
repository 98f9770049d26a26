/*
 * WebView download listener that ignores the download details and, when the landing activity's
 * O00000Oo accessor returns an object, calls d() on it.
 */
package ad.landing.ui;

import android.webkit.DownloadListener;

import com.bytedance.sdk.openadsdk.activity.TTLandingPageActivity;

/**
 * DownloadListener for TTLandingPageActivity.
 */
public class LandingDownloadListener2 implements DownloadListener {

    public final TTLandingPageActivity activity;

    public LandingDownloadListener2(TTLandingPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // When the accessor returns null, the download start does nothing.
        if (TTLandingPageActivity.O00000Oo(this.activity) != null) {
            TTLandingPageActivity.O00000Oo(this.activity).d();
        }
    }
}
