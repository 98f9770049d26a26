/*
 * Implements the native video view's state listener with an empty method, so playing, position,
 * duration and completion updates for a backup view are accepted and ignored.
 */
package ad.nativeexpress.callback;

import com.bytedance.sdk.openadsdk.core.nativeexpress.BackupView;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoTsView;

/** 视频状态变化空回调 */
public class BackupVideoStateNoop implements NativeVideoTsView.O00000Oo_2 {

  public final BackupView backupView;

  public BackupVideoStateNoop(BackupView view) {
    this.backupView = view;
  }

  @Override
  public void O000000o(boolean isPlaying, long position, long duration, long playedDuration,
      boolean isCompleted) {
  }
}
