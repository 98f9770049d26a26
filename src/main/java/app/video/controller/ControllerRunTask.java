/*
 * Runnable posted by PlayerCallbackAdapter.onCompletion that hands the adapter's AppContext to
 * AppContext.runController.
 */
package app.video.controller;

public class ControllerRunTask implements Runnable
{
    public final PlayerCallbackAdapter controller;

    public ControllerRunTask(PlayerCallbackAdapter adapter)
    {
        this.controller = adapter;
    }

    @Override
    public void run()
    {
        AppContext.runController(controller.controller);
    }
}
