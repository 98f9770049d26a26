// Stand-in for Pangle SDK: express ad whose material is a video; keeps the video's last reported state.
package com.bytedance.sdk.openadsdk.core.nativeexpress;

import android.content.Context;

import ad.nativeexpress.callback.VideoStateSyncAdapter;
import ad.sdk.base.common.video.player.VideoState;

import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoTsView;

public class NativeExpressVideoView extends NativeExpressView {
    public final VideoStats stats = new VideoStats();
    public final NativeVideoTsView videoView;
    public VideoState state;

    /** Last play state reported by the video. */
    public static class VideoStats {
        public boolean O000000o;
        public boolean O00000o;
        public long O00000oO;
        public long O00000oo;
        public long O0000O0o;
    }

    public NativeExpressVideoView(Context context) {
        super(context);
        videoView = new NativeVideoTsView(context);
        videoView.setVideoAdInteractionListener(new VideoStateSyncAdapter(this));
        addView(videoView);
    }

    public static VideoStats O000000o(NativeExpressVideoView view) {
        return view.stats;
    }

    public static void O000000o(NativeExpressVideoView view, VideoState state) {
        view.state = state;
    }
}
