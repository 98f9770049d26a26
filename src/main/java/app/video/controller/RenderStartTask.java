/*
 * Runnable posted from onRenderStart that ends any buffering state and, on the first render only,
 * records the start position and switches the AppContext into rendering mode.
 */
package app.video.controller;

public class RenderStartTask implements Runnable
{
    public final PlayerCallbackAdapter controller;
    public final long position;

    public RenderStartTask(PlayerCallbackAdapter adapter, long pos)
    {
        this.controller = adapter;
        this.position = pos;
    }

    @Override
    public void run()
    {
        if (AppContext.getProgressTimer(controller.controller) != null)
        {
            AppContext.getProgressTimerHelper(controller.controller).stop();
            AppContext.getHandler(controller.controller).removeCallbacks(AppContext.getProgressTask(controller.controller));
            AppContext.setBuffering(controller.controller, false);
        }

        // isRendering acts as a once-only guard: after setRendering(true), later render starts
        // skip this block, so startPosition keeps the first value.
        if (!AppContext.isRendering(controller.controller))
        {
            controller.controller.startPosition = position;
            controller.controller.prepareRender();
            AppContext.enableRender(controller.controller);
            AppContext.setRendering(controller.controller, true);
            controller.controller.renderStarted = true;
        }
    }
}
