/*
 * Runnable that stops playback through the AppContext and then releases its player, doing nothing
 * when no player is set.
 */
package app.video.controller;

public class ControllerStopTask implements Runnable
{
    public final AppContext controller;

    public ControllerStopTask(AppContext c)
    {
        this.controller = c;
    }

    @Override
    public void run()
    {
        if (AppContext.getPlayer(controller) != null)
        {
            controller.stopPlayer();
            AppContext.getPlayer(controller).release();
        }
    }
}
