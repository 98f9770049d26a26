/*
 * Receives playback updates from the native video view and copies all five values into the state
 * object returned by NativeExpressVideoView.O000000o(videoView). Each update overwrites the
 * previous values: playing flag, position, duration, played duration and completion.
 */
package ad.nativeexpress.callback;

import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressVideoView;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoTsView;

/** 将底层视频播放状态与进度同步到模板视频视图的状态对象中 */
public class VideoStateSyncAdapter implements NativeVideoTsView.O00000Oo_2 {

  public final NativeExpressVideoView videoView;

  public VideoStateSyncAdapter(NativeExpressVideoView view) {
    this.videoView = view;
  }

  @Override
  public void O000000o(boolean isPlaying, long position, long duration, long playedDuration,
      boolean isCompleted) {
    NativeExpressVideoView.O000000o(videoView).O000000o = isPlaying;
    NativeExpressVideoView.O000000o(videoView).O00000oO = position;
    NativeExpressVideoView.O000000o(videoView).O00000oo = duration;
    NativeExpressVideoView.O000000o(videoView).O0000O0o = playedDuration;
    NativeExpressVideoView.O000000o(videoView).O00000o = isCompleted;
  }
}
