/*
 * The click parameter shadows the field of the same name, so this.view selects the stored
 * NativeVideoTsView, whose O0000OoO is called.
 */
package app.ad.view.click;

import android.view.View;

import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoTsView;

public class VideoRetryClickListener implements View.OnClickListener {
    public final NativeVideoTsView view;

    public VideoRetryClickListener(NativeVideoTsView view) {
        this.view = view;
    }
    @Override
    public void onClick(View view) {
        this.view.O0000OoO();
    }
}
