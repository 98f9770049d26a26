/*
 * Runnable posted from onPrepared that cancels the pending progress task on the progress handler
 * when a progress timer state exists, and stops the seek timer when one exists; the two checks are
 * independent.
 */
package app.video.controller;

public class ProgressStopTask implements Runnable
{
    public final PlayerCallbackAdapter controller;

    public ProgressStopTask(PlayerCallbackAdapter adapter)
    {
        this.controller = adapter;
    }

    @Override
    public void run()
    {
        if (AppContext.getProgressTimerState(controller.controller) != null)
        {
            AppContext.getProgressHandler(controller.controller).removeCallbacks(AppContext.getProgressTask(controller.controller));
        }

        if (AppContext.getSeekTimer(controller.controller) != null)
        {
            AppContext.getSeekTimerHelper(controller.controller).stop();
        }
    }
}
