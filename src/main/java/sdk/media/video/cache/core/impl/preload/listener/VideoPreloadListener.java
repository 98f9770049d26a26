/*
 * Maps the parent preload listener's two callbacks onto two abstract methods, so a subclass
 * implements only onPreloadFailed and onPreloadSuccess, and each parent callback forwards its
 * arguments unchanged.
 */
package sdk.media.video.cache.core.impl.preload.listener;

import ads.media.video.player.cache.core.preload.model.VideoAdItem;

/**
 * A preload listener under the retry's names.
 */
public abstract class VideoPreloadListener extends ads.media.video.player.cache.core.preload.listener.VideoPreloadListener {
    public abstract void onPreloadFailed(VideoAdItem item, int errorCode, String errorMessage);

    public abstract void onPreloadSuccess(VideoAdItem item, int totalSize);

    @Override
    public void onVideoPreloadFail(VideoAdItem item, int errorCode, String errorMsg) {
        onPreloadFailed(item, errorCode, errorMsg);
    }

    @Override
    public void onVideoPreloadSuccess(VideoAdItem item, int progress) {
        // The parent's int argument is passed on as is, as onPreloadSuccess's second argument.
        onPreloadSuccess(item, progress);
    }
}
