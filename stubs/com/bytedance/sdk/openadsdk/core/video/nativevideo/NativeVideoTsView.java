// Stand-in for Pangle SDK: container of a native ad's video; reports its play progress.
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeVideoTsView extends FrameLayout {
    public O00000Oo_2 progressListener;

    /** Play progress: playing, position, duration, played duration, completed. */
    public interface O00000Oo_2 {
        void O000000o(boolean isPlaying, long position, long duration, long playedDuration, boolean isCompleted);
    }

    public NativeVideoTsView(Context context) {
        super(context);
    }

    public void setVideoAdInteractionListener(O00000Oo_2 listener) {
        this.progressListener = listener;
    }
}
