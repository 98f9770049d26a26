/*
 * A video preload listener for a PreloadRetry. Once the preload succeeds, it saves the retry's
 * slot and ad through AdListenerWrapper for the holder's context. On failure it only logs, and the
 * VideoAdItem and progress arguments are never read.
 */
package ads.fullscreen.endcard;

import ad.sdk.core.base.log.Logger2;
import ads.media.video.player.cache.core.preload.model.VideoAdItem;
import ads.media.video.player.cache.core.preload.listener.VideoPreloadListener;

public class NetChangePreloadCallback extends VideoPreloadListener {
    public final CleanTaskHolder.PreloadRetry callback;


    public NetChangePreloadCallback(CleanTaskHolder.PreloadRetry preloadCallback) {
        this.callback = preloadCallback;
    }

    @Override
    public void onVideoPreloadFail(VideoAdItem videoAdItem, int errorCode, String errorMsg) {
        // Nothing is saved on failure, so this path leaves the ad unstored.
        Logger2.d("RewardVideoLoadManager", "RewardVideoLog: onVideoPreloadFail with net change !!");
    }

    @Override
    public void onVideoPreloadSuccess(VideoAdItem videoAdItem, int progress) {
        Logger2.d("RewardVideoLoadManager", "RewardVideoLog: onVideoPreloadSuccess with net change !!");
        AdListenerWrapper.getInstance(CleanTaskHolder.getContext(callback.holder)).saveAd(callback.adSlot, callback.adData);
    }
}
