/*
 * Runnable posted on each play state change. It hides the pause manager, but only while the
 * controller has a pause holder.
 */
package app.ad.view.click;

public class ControllerPauseTask implements Runnable {
    public final VideoStateListener listener;

    public ControllerPauseTask(VideoStateListener listener) {
        this.listener = listener;
    }
    @Override
    public void run() {
        if (NativeVideoController.getPauseHolder(listener.controller) != null) {
            NativeVideoController.getPauseManager(listener.controller).hide();
        }
    }
}
