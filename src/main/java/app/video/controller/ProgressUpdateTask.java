/*
 * Runnable that carries one progress sample from onProgressUpdate and applies it to the AppContext
 * through updateProgress.
 */
package app.video.controller;

public class ProgressUpdateTask implements Runnable
{
    public final PlayerCallbackAdapter controller;
    /**
     * The values are captured at post time, so later callbacks cannot change what this task
     * applies.
     */
    public final long currentPosition;
    public final long duration;

    public ProgressUpdateTask(PlayerCallbackAdapter adapter, long currentPos, long dur)
    {
        this.controller = adapter;
        this.currentPosition = currentPos;
        this.duration = dur;
    }

    @Override
    public void run()
    {
        AppContext.updateProgress(controller.controller, currentPosition, duration);
    }
}
