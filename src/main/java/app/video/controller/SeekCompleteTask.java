/*
 * Runnable posted from onSeekCompletion that cancels the pending progress task on the seek handler
 * and stops the seek task helper when a seek task exists; the seek's success flag is not
 * consulted.
 */
package app.video.controller;

public class SeekCompleteTask implements Runnable
{
    public final PlayerCallbackAdapter controller;

    public SeekCompleteTask(PlayerCallbackAdapter adapter)
    {
        this.controller = adapter;
    }

    @Override
    public void run()
    {
        AppContext.getSeekHandler(controller.controller).removeCallbacks(AppContext.getProgressTask(controller.controller));

        if (AppContext.getSeekTask(controller.controller) != null)
        {
            AppContext.getSeekTaskHelper(controller.controller).stop();
        }
    }
}
