/*
 * Runnable posted from onVideoSizeChanged that decides how to react to a new video size. When the
 * video is not ready it defers to onVideoNotReady. Otherwise the checks run in order and the first
 * match wins: a reward landing page or showing reward restores the size, a play state of 3 leaves
 * it alone, a pending player in state 0 is played, and anything else reloads the video.
 */
package app.video.controller;

import ads.util.Logger2;
import app.video.RewardLandingPage;

public class VideoSizeChangeTask implements Runnable
{
    public final PlayerCallbackAdapter controller;

    public VideoSizeChangeTask(PlayerCallbackAdapter adapter)
    {
        this.controller = adapter;
    }

    @Override
    public void run()
    {
        if (AppContext.isVideoReady(controller.controller))
        {
            // The reward check requires a video container; without one, the code falls through to
            // the play-state checks.
            if (AppContext.getVideoContainer(controller.controller) != null &&
                    (RewardLandingPage.isLandingPage(AppContext.getRewardView(controller.controller)) ||
                            AppContext.isRewardShowing(controller.controller)))
            {
                controller.controller.restoreVideoSize();
                return;
            }

            if (AppContext.getMediaPlayer(controller.controller) != null &&
                    AppContext.getVideoPlayer(controller.controller).getPlayState() == 3)
            {
                Logger2.debug("CSJ_VIDEO_BaseController",
                        "The video container size has been changed, no need to change the video size");
                return;
            }

            if (AppContext.getPendingMedia(controller.controller) != null &&
                    AppContext.getPendingPlayer(controller.controller).getPlayState() == 0)
            {
                AppContext.playPending(controller.controller);
            }
            else
            {
                AppContext.reloadVideo(controller.controller);
            }
        }
        else
        {
            AppContext.onVideoNotReady(controller.controller);
        }
    }
}
