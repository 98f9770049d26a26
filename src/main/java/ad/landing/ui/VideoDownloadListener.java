/*
 * WebView download listener that, whenever a download starts, calls O0000oO0_2.O00000Oo() and then
 * activity.O00000Oo(). The URL, type and length are not used.
 */
package ad.landing.ui;

import android.webkit.DownloadListener;

import com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity;

public class VideoDownloadListener implements DownloadListener {

    public final TTBaseVideoActivity activity;

    public VideoDownloadListener(TTBaseVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        activity.O0000oO0_2.O00000Oo();
        activity.O00000Oo();
    }
}
