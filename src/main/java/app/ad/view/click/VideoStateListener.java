/*
 * Player listener that turns VideoPlayer events into Runnable tasks posted to handlers obtained
 * from a NativeVideoController, so each event's work runs on that handler's thread. Prepared,
 * buffering update, resume and seek complete do nothing. Progress samples are throttled through
 * the controller's last-time value, which onRenderStart also resets.
 */
package app.ad.view.click;

import app.media.player.VideoPlayer;
import app.media.player.error.PlayerError;

public class VideoStateListener implements VideoPlayer.Listener {

    public final NativeVideoController controller;

    public VideoStateListener(NativeVideoController controller) {
        this.controller = controller;
    }

    @Override
    public void onRenderStart(VideoPlayer player, long l) {
        NativeVideoController.getStopHandler(controller).post(new ControllerStopTask(this));
        // These run in the callback itself rather than in the posted task. The new time stamp
        // makes the next progress sample within 50 ms be dropped.
        NativeVideoController.stopProgress(controller);
        NativeVideoController.setLastTime(controller, System.currentTimeMillis());
    }

    @Override
    public void onPrepared(VideoPlayer player) {
    }

    @Override
    public void onBufferingUpdate(VideoPlayer player, int i) {
    }

    @Override
    public void onBufferEnd(VideoPlayer player, int i) {
        NativeVideoController.getHidePostHandler(controller).post(new ControllerHideTask(this));
    }

    @Override
    public void onPaused(VideoPlayer player) {
        NativeVideoController.getProgressHandler(controller).post(new ProgressUpdateTask(this));
        // State 4 is set in the callback itself, not by the posted refresh task.
        controller.setState(4);
    }

    @Override
    public void onResumed(VideoPlayer player) {
    }

    @Override
    public void onCompletion(VideoPlayer player) {
        NativeVideoController.getReleaseHandler(controller).post(new ControllerReleaseTask(this));
    }

    @Override
    public void onError(VideoPlayer player, PlayerError error) {
        NativeVideoController.getErrorHandler(controller).post(new ControllerErrorTask(this, error));
    }

    @Override
    public void onSeekComplete(VideoPlayer player) {
    }

    @Override
    public void onPlayStateChanged(VideoPlayer player, boolean b) {
        NativeVideoController.getPauseHandler(controller).post(new ControllerPauseTask(this));
    }

    @Override
    public void onVideoSizeChanged(VideoPlayer player, int width, int height) {
        NativeVideoController.getFinishHandler(controller).post(new ControllerFinishTask(this));
    }

    @Override
    public void onBufferStart(VideoPlayer player, int what, int extra, int percent) {
        NativeVideoController.getShowPostHandler(controller).post(new ControllerShowTask(this));
    }

    @Override
    public void onProgressUpdate(VideoPlayer player, long position, long duration) {
        long lastTime = NativeVideoController.getLastTime(controller);
        long now = System.currentTimeMillis();
        // Skip updates less than 50 ms apart
        if (Math.abs(now - lastTime) < 50) {
            return;
        }
        NativeVideoController.setLastTime(controller, now);
        NativeVideoController.getProgressChangeHandler(controller).post(new ProgressChangeTask(this, position, duration));
    }
}
