/*
 * Reacts to a WebView download request by calling O00000Oo() on the activity's O0000oO0_2 field
 * and then on the activity itself, in that order, ignoring all download parameters.
 */
package ad.landing.ui;

import android.webkit.DownloadListener;

import com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity;

public class VideoDownloadStartListener implements DownloadListener {

    public final TTBaseVideoActivity activity;

    public VideoDownloadStartListener(final TTBaseVideoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        activity.O0000oO0_2.O00000Oo();
        activity.O00000Oo();
    }
}
