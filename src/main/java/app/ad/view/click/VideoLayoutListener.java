/*
 * Global layout listener that passes the width and height of a view held by NativeVideoTsView to
 * its NativeVideoController. On each layout pass it checks the view, its tree observer and the
 * controller for null. While any of them is missing, the listener stays registered and tries again
 * on the next pass.
 */
package app.ad.view.click;

import android.view.ViewTreeObserver;

import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoTsView;

import app.media.player.controller.VideoController;

public class VideoLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final NativeVideoTsView view;

    public VideoLayoutListener(NativeVideoTsView nativeVideoTsView) {
        this.view = nativeVideoTsView;
    }
    @Override
    public void onGlobalLayout() {
        if (NativeVideoTsView.O000000o(view) != null) {
            if (NativeVideoTsView.O000000o(view).getViewTreeObserver() != null) {
                // The controller is cast to NativeVideoController, so any other VideoController
                // implementation here would throw ClassCastException.
                VideoController videoController = view.O00000oO;
                if (videoController != null) {
                    // Hands the laid-out size over once, then stops listening
                    ((NativeVideoController) videoController).setSize(
                            NativeVideoTsView.O000000o(view).getWidth(),
                            NativeVideoTsView.O000000o(view).getHeight()
                    );
                    NativeVideoTsView.O000000o(view).getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        }
    }
}
