/*
 * Runnable that captures a video view and a VideoState at construction and, when run, passes both
 * to NativeExpressVideoView's static O000000o, so the state can be queued and handled later.
 */
package ad.nativeexpress.callback;

import ad.sdk.base.common.video.player.VideoState;

import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressVideoView;

/**
 * 在任务中将视频状态交给模板视频视图处理
 */
public class VideoUpdateTask implements Runnable {

  public final NativeExpressVideoView videoView;
  public final VideoState state;

  public VideoUpdateTask(NativeExpressVideoView view, VideoState state) {
    this.videoView = view;
    this.state = state;
  }

  @Override
  public void run() {
    NativeExpressVideoView.O000000o(videoView, state);
  }
}
