/*
 * Callback of one video preload: it is told of a failure with an error code and message, or of
 * success with a progress value, each time for the VideoAdItem concerned.
 */
package ads.media.video.player.cache.core.preload.listener;

import ads.media.video.player.cache.core.preload.model.VideoAdItem;

public abstract class VideoPreloadListener {
    public abstract void onVideoPreloadFail(VideoAdItem videoAdItem, int errorCode, String errorMsg);

    public abstract void onVideoPreloadSuccess(VideoAdItem videoAdItem, int progress);
}
