/*
 * Runnable posted when buffering ends: if a buffer timer exists, it stops the timer, cancels the
 * pending progress task on the buffer handler and clears the buffering flag in AppContext.
 */
package app.video.controller;

public class BufferEndTask implements Runnable
{
    public final PlayerCallbackAdapter controller;

    public BufferEndTask(PlayerCallbackAdapter adapter)
    {
        this.controller = adapter;
    }

    @Override
    public void run()
    {
        if (AppContext.getBufferTimer(controller.controller) != null)
        {
            AppContext.getBufferTimerHelper(controller.controller).stop();
            AppContext.getBufferHandler(controller.controller).removeCallbacks(AppContext.getProgressTask(controller.controller));
            AppContext.setBuffering(controller.controller, false);
        }
    }
}
