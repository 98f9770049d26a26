/*
 * The click parameter shadows the field of the same name, so this.view selects the stored
 * NativeVideoTsView, whose O00000o is called.
 */
package app.ad.view.click;

import android.view.View;

import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoTsView;

public class VideoViewClickListener implements View.OnClickListener {
    public final NativeVideoTsView view;

    public VideoViewClickListener(NativeVideoTsView view) {
        this.view = view;
    }
    @Override
    public void onClick(View view) {
        this.view.O00000o();
    }
}
