/*
 * Runnable posted when buffering ends. It hides the hide manager's view, cancels any queued
 * hideRunnable and clears the pending-show flag that ControllerShowTask sets.
 */
package app.ad.view.click;

public class ControllerHideTask implements Runnable {
    public final VideoStateListener listener;

    public ControllerHideTask(VideoStateListener listener) {
        this.listener = listener;
    }
    @Override
    public void run() {
        NativeVideoController.getHideManager(listener.controller).hide();
        NativeVideoController.getHideHandler(listener.controller).removeCallbacks(listener.controller.hideRunnable);
        NativeVideoController.setPendingShow(listener.controller, false);
    }
}
