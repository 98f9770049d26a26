/*
 * Passes each O000000o(View, int) call from NativeVideoTsView on to a wrapped listener of the same
 * type. With a null delegate, every call does nothing.
 */
package app.ad.view.click;

import android.view.View;

import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoTsView;

public class ForwardingViewListener implements NativeVideoTsView.O000000o_2 {
    public final NativeVideoController controller;
    public final NativeVideoTsView.O000000o_2 delegate;

    public ForwardingViewListener(NativeVideoController controller, NativeVideoTsView.O000000o_2 delegate) {
        this.controller = controller;
        this.delegate = delegate;
    }
    @Override
    public void O000000o(View view, int i) {
        if (delegate != null) {
            delegate.O000000o(view, i);
        }
    }
}
