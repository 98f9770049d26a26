/*
 * Runnable posted when buffering starts. When a show holder exists, it shows the manager's view,
 * schedules hideRunnable on the show handler, and sets the pending-show flag that
 * ControllerHideTask and ControllerStopTask clear.
 */
package app.ad.view.click;

public class ControllerShowTask implements Runnable {
    public final VideoStateListener listener;

    public ControllerShowTask(VideoStateListener listener) {
        this.listener = listener;
    }
    @Override
    public void run() {
        if (NativeVideoController.getShowHolder(listener.controller) != null) {
            NativeVideoController.getShowManager(listener.controller).show();
            // Hide again after 8 seconds
            NativeVideoController.getShowHandler(listener.controller).postDelayed(listener.controller.hideRunnable, 8000L);
            NativeVideoController.setPendingShow(listener.controller, true);
        }
    }
}
