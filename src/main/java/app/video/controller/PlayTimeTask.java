/*
 * Runnable that stamps the play start time, resets the media control state to 0 and then starts
 * playback.
 */
package app.video.controller;

public class PlayTimeTask implements Runnable
{
    public final AppContext controller;

    public PlayTimeTask(AppContext c)
    {
        this.controller = c;
    }

    @Override
    public void run()
    {
        AppContext.setPlayStartTime(controller, System.currentTimeMillis());
        AppContext.getMediaControl(controller).setState(0);

        // The start source is used only with a zero start offset and plays from 0; otherwise any
        // resume source plays from its own offset, and with neither, nothing starts.
        if (AppContext.getStartMedia(controller) != null && AppContext.getStartOffset(controller) == 0L)
        {
            AppContext.getStartPlayer(controller).play(true, 0L, AppContext.getStartParam(controller));
        }
        else if (AppContext.getResumeMedia(controller) != null)
        {
            AppContext.getResumePlayer(controller).play(true, AppContext.getResumeOffset(controller), AppContext.getResumeParam(controller));
        }
    }
}
