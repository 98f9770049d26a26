/*
 * Runnable posted when buffering begins: if a buffer timer state exists, it shows the loading
 * view, starts the buffer timer and sets the buffering flag, mirroring BufferEndTask.
 */
package app.video.controller;

public class BufferStartTask implements Runnable
{
    public final PlayerCallbackAdapter controller;

    public BufferStartTask(PlayerCallbackAdapter adapter)
    {
        this.controller = adapter;
    }

    @Override
    public void run()
    {
        if (AppContext.getBufferTimerState(controller.controller) != null)
        {
            AppContext.getLoadingView(controller.controller).show();
            AppContext.startBufferTimer(controller.controller);
            AppContext.setBuffering(controller.controller, true);
        }
    }
}
