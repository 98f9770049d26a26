/*
 * Runnable posted from onError that reports a player error: it passes the error's code and extra
 * to the AppContext, cancels the pending progress task, stops the duration timer and notifies the
 * player with the seek start and an ErrorEvent.
 */
package app.video.controller;

import app.media.event.ErrorEvent;
import app.media.player.error.VideoError;

public class PlaybackPositionTask implements Runnable
{
    public final PlayerCallbackAdapter controller;
    public final VideoError error;

    public PlaybackPositionTask(PlayerCallbackAdapter adapter, VideoError err)
    {
        this.controller = adapter;
        this.error = err;
    }

    @Override
    public void run()
    {
        int errorCode = error.getCode();
        int extra = error.getExtra();
        controller.controller.handleError(errorCode, extra);
        AppContext.getErrorHandler(controller.controller).removeCallbacks(AppContext.getProgressTask(controller.controller));

        if (AppContext.getDurationTimer(controller.controller) != null)
        {
            AppContext.getDurationTimerHelper(controller.controller).stop();
        }

        // The player notification is skipped when no player is set; the ErrorEvent is built from
        // the seek state and seek end values.
        if (AppContext.getPlayer(controller.controller) != null)
        {
            AppContext.getPlayer(controller.controller).onPlayError(
                    AppContext.getSeekStart(controller.controller),
                    ErrorEvent.create(AppContext.getSeekState(controller.controller),
                            AppContext.getSeekEnd(controller.controller))
            );
        }
    }
}
