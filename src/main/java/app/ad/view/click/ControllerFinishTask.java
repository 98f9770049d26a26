/*
 * Runnable posted when the video size changes; it hands the listener's controller to
 * finishPlayback.
 */
package app.ad.view.click;

public class ControllerFinishTask implements Runnable {
    public final VideoStateListener listener;

    public ControllerFinishTask(VideoStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        NativeVideoController.finishPlayback(listener.controller);
    }
}
