/*
 * Runnable that carries one progress sample, the position and duration accepted by
 * VideoStateListener.onProgressUpdate, to NativeVideoController.updateProgress.
 */
package app.ad.view.click;

public class ProgressChangeTask implements Runnable {
    public final VideoStateListener listener;
    public final long position;
    public final long duration;

    public ProgressChangeTask(VideoStateListener listener, long position, long duration) {
        this.listener = listener;
        this.position = position;
        this.duration = duration;
    }
    @Override
    public void run() {
        NativeVideoController.updateProgress(listener.controller, position, duration);
    }
}
