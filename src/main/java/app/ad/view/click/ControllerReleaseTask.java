/*
 * Runnable posted when playback completes. It tells the play callback the video completed and
 * stops progress tracking if the video was not prepared. It hides the player holder when a
 * progress holder exists, then cancels any queued hideRunnable on the UI handler.
 */
package app.ad.view.click;

public class ControllerReleaseTask implements Runnable {
    public final VideoStateListener listener;

    public ControllerReleaseTask(VideoStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (NativeVideoController.getPlayCallback(listener.controller) != null
                && NativeVideoController.getPlayCallback(listener.controller).get() != null) {
            NativeVideoController.getPlayCallback(listener.controller).get().onVideoComplete();
        }

        if (!NativeVideoController.isVideoPrepared(listener.controller)) {
            NativeVideoController.stopProgress(listener.controller);
        }

        if (NativeVideoController.getProgressHolder(listener.controller) != null) {
            NativeVideoController.getPlayerHolder(listener.controller).hide();
        }

        NativeVideoController.getUiHandler(listener.controller).removeCallbacks(listener.controller.hideRunnable);
    }
}
