/*
 * Runnable that marks the start of playback. It stamps the current time as the play time, resets
 * the play holder's progress to zero, then sets the play progress on one of two views.
 */
package app.ad.view.click;

public class ControllerPlayTask implements Runnable {
    public final NativeVideoController controller;

    public ControllerPlayTask(NativeVideoController controller) {
        this.controller = controller;
    }
    @Override
    public void run() {
        NativeVideoController.setPlayTime(controller, System.currentTimeMillis());

        NativeVideoController.getPlayHolder(controller).setProgress(0);

        // The resume view is used only at position 0, showing progress 0 of the duration.
        // Otherwise the backup view, if present, gets the current play position and total
        // duration.
        if (NativeVideoController.getResumeHolder(controller) != null
                && NativeVideoController.getPosition(controller) == 0L) {
            NativeVideoController.getResumeManager(controller)
                    .setPlayProgress(true, 0L, NativeVideoController.getDuration(controller));
        } else if (NativeVideoController.getBackupHolder(controller) != null) {
            NativeVideoController.getBackupManager(controller)
                    .setPlayProgress(true, NativeVideoController.getPlayPosition(controller),
                            NativeVideoController.getTotalDuration(controller));
        }
    }
}
