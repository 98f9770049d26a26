/*
 * Runnable posted when rendering starts. If a media player exists, it hides the video manager,
 * drops any queued hideRunnable and clears the pending-show flag. If a callback is set and its
 * reference still yields a target, it calls onFinish. releaseAll then runs in every case, followed
 * by removing hideRunnable from the main handler.
 */
package app.ad.view.click;

public class ControllerStopTask implements Runnable {
    public final VideoStateListener listener;

    public ControllerStopTask(VideoStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (NativeVideoController.getMediaPlayer(listener.controller) != null) {
            NativeVideoController.getVideoManager(listener.controller).hide();
            NativeVideoController.getHandler(listener.controller).removeCallbacks(listener.controller.hideRunnable);
            NativeVideoController.setPendingShow(listener.controller, false);
        }

        if (NativeVideoController.hasCallback(listener.controller)
                && NativeVideoController.getCallbackRef(listener.controller) != null
                && NativeVideoController.getCallbackRef(listener.controller).get() != null) {
            NativeVideoController.getCallbackRef(listener.controller).get().onFinish();
        }
        NativeVideoController.releaseAll(listener.controller);

        NativeVideoController.getMainHandler(listener.controller).removeCallbacks(listener.controller.hideRunnable);
    }
}
