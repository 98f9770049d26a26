/*
 * Receives VideoPlayer callbacks and logs each under one tag. For most events it posts a task to a
 * handler fetched from the shared AppContext, so the real work runs in those Runnables rather than
 * in the callback. Completion and progress also notify the player model's listener directly from
 * the callback. Release and buffering-update events only log, and pause and resume do nothing at
 * all.
 */
package app.video.controller;

import app.media.player.VideoPlayer;
import app.media.player.error.VideoError;
import ads.util.Logger2;

public class PlayerCallbackAdapter implements VideoPlayer.VideoPlayerCallback
{
    /**
     * The AppContext shared with every task this adapter creates; the tasks reach it as
     * adapter.controller.
     */
    public final AppContext controller;

    public PlayerCallbackAdapter(AppContext c)
    {
        this.controller = c;
    }

    @Override
    public void onRenderStart(VideoPlayer player, long position)
    {
        Logger2.info("CSJ_VIDEO_BaseController", "IVideoPlayerCallback onRenderStart: ");
        AppContext.getRenderHandler(controller).post(new RenderStartTask(this, position));
        // The render time is stamped right after posting, so it reflects when the callback fired,
        // not when RenderStartTask runs.
        AppContext.setRenderTime(controller, System.currentTimeMillis());
    }

    @Override
    public void onBufferEnd(VideoPlayer player, int what)
    {
        Logger2.info("CSJ_VIDEO_BaseController", "IVideoPlayerCallback onBufferEnd: ");
        AppContext.getBufferEndHandler(controller).post(new BufferEndTask(this));
    }

    @Override
    public void onCompletion(VideoPlayer player)
    {
        Logger2.info("CSJ_VIDEO_BaseController", "IVideoPlayerCallback onCompletion: ");
        AppContext.getCompletionHandler(controller).post(new ControllerRunTask(this));

        // The listener is called only when the player model and its listener are present; it
        // receives the current position twice, completion first and then reset.
        if (AppContext.getVideoModel(controller).getPlayerModel() != null &&
                AppContext.getVideoModelOwner(controller).getPlayerModel().getListener() != null)
        {
            AppContext.getCompletionTarget(controller).getPlayerModel().getListener().onPlayCompleted(controller.getCurrentPosition());
            AppContext.getCompletionSink(controller).getPlayerModel().getListener().onPlayReset(controller.getCurrentPosition());
        }
    }

    @Override
    public void onPrepared(VideoPlayer player)
    {
        Logger2.info("CSJ_VIDEO_BaseController", "IVideoPlayerCallback onPrepared: ");
        AppContext.getPreparedHandler(controller).post(new ProgressStopTask(this));
    }

    @Override
    public void onError(VideoPlayer player, VideoError error)
    {
        Logger2.info("CSJ_VIDEO_BaseController", "IVideoPlayerCallback onError: ");

        // A null error is dropped after logging, so no PlaybackPositionTask is posted.
        if (error == null) return;

        AppContext.getErrorPostHandler(controller).post(new PlaybackPositionTask(this, error));
        error.getCode();
        error.getDescription();
    }

    @Override
    public void onSeekCompletion(VideoPlayer player, boolean success)
    {
        Logger2.info("CSJ_VIDEO_BaseController", "IVideoPlayerCallback onSeekCompletion: ");
        AppContext.getSeekCompleteHandler(controller).post(new SeekCompleteTask(this));
    }

    @Override
    public void onPause(VideoPlayer player)
    {
    }

    @Override
    public void onResume(VideoPlayer player)
    {
    }

    @Override
    public void onRelease(VideoPlayer player)
    {
        Logger2.info("CSJ_VIDEO_BaseController", "IVideoPlayerCallback onRelease: ");
    }

    @Override
    public void onVideoSizeChanged(VideoPlayer player, int width, int height)
    {
        Logger2.info("CSJ_VIDEO_BaseController", "IVideoPlayerCallback onVideoSizeChanged: ");
        AppContext.getVideoSizeHandler(controller).post(new VideoSizeChangeTask(this));
    }

    @Override
    public void onBufferStart(VideoPlayer player, int what, int extra, int extra2)
    {
        Logger2.info("CSJ_VIDEO_BaseController", "IVideoPlayerCallback onBufferStart: ");
        AppContext.getBufferStartHandler(controller).post(new BufferStartTask(this));
    }

    @Override
    public void onBufferingUpdate(VideoPlayer player, int percent)
    {
        Logger2.info("CSJ_VIDEO_BaseController", "IVideoPlayerCallback onBufferingUpdate: ");
    }

    @Override
    public void onProgressUpdate(VideoPlayer player, long currentPosition, long duration)
    {
        // Skip updates closer than 50 ms to the last reported position
        if (Math.abs(currentPosition - AppContext.getLastPlayPosition(controller)) < 50L) return;

        AppContext.getProgressUpdateHandler(controller).post(new ProgressUpdateTask(this, currentPosition, duration));

        // Uses the same null guard as completion; the listener gets the raw position and duration
        // inside this callback, while ProgressUpdateTask applies them to AppContext later, when
        // the handler runs it.
        if (AppContext.getProgressModel(controller).getPlayerModel() != null &&
                AppContext.getProgressModelOwner(controller).getPlayerModel().getListener() != null)
        {
            AppContext.getProgressTarget(controller).getPlayerModel().getListener().onProgressUpdate(currentPosition, duration);
        }
    }
}
