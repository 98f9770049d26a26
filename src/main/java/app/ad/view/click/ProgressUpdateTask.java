/*
 * Runnable posted when the player pauses; it calls refreshProgress for the listener's controller.
 */
package app.ad.view.click;

public class ProgressUpdateTask implements Runnable {
    public final VideoStateListener listener;

    public ProgressUpdateTask(VideoStateListener listener) {
        this.listener = listener;
    }
    @Override
    public void run() {
        NativeVideoController.refreshProgress(listener.controller);
    }
}
