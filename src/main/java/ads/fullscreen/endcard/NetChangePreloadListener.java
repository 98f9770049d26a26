/*
 * Retries showing an ad once a video preload, restarted after a network change, finishes. On
 * success it looks up the show task for the listener owner's context and shows the ad with the
 * listener's ad and request ids. On failure it only logs.
 */
package ads.fullscreen.endcard;

import sdk.media.video.cache.core.impl.preload.listener.VideoPreloadListener;
import ads.media.video.player.cache.core.preload.model.VideoAdItem;
import ad.sdk.core.base.log.Logger2;

/**
 * Listener for a video preload retried after a network change.
 */
public class NetChangePreloadListener extends VideoPreloadListener {
    /**
     * Supplies the owner, ad id and request id used to show the ad after a successful preload.
     */
    public final AppContext.Listener listener;

    public NetChangePreloadListener(AppContext.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onPreloadFailed(VideoAdItem item, int errorCode,
                                String errorMessage) {
        Logger2.info("FullScreenVideoLoadManager",
                "FullScreenLog: preload video success with net fail with net change ");
    }

    @Override
    public void onPreloadSuccess(VideoAdItem item, int totalSize) {
        // The show task is fetched per call from the owner's context, not cached in this listener.
        FullRewardExpressShowTask showTask = FullRewardExpressShowTask.getInstance
                (AppContext.getContext(this.listener.owner));
        showTask.show(this.listener.adId, this.listener.requestId);
        Logger2.info("FullScreenVideoLoadManager",
                "FullScreenLog: preload video success with net change ");
    }
}
