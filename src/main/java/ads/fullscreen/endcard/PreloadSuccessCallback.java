/*
 * A video preload listener that MaterialLoadCallback creates on API 23 and above. It reads the
 * listener, slot, holder, isPreload flag and cacheStartTime from that outer callback rather than
 * holding its own copies. On success it reports cached for a normal load or saves the ad for a
 * preload. On failure it can still report cached when the VideoCacheInfo is valid.
 */
package ads.fullscreen.endcard;

import ads.sdk.core.ad.model.AdData;
import ads.core.sdk.component.util.AppInfoUtil;
import ad.sdk.core.base.log.Logger2;
import ads.media.video.player.cache.core.preload.model.VideoAdItem;
import ads.media.video.player.cache.core.preload.model.VideoCacheInfo;
import ads.media.video.player.cache.core.preload.listener.VideoPreloadListener;

import com.bytedance.sdk.openadsdk.c.e;

public class PreloadSuccessCallback extends VideoPreloadListener {
    public final MaterialLoadCallback outer;
    public final AdData adData;
    public final VideoCacheInfo cacheInfo;


    public PreloadSuccessCallback(MaterialLoadCallback outer, AdData adData, VideoCacheInfo cacheInfo) {
        this.outer = outer;
        this.adData = adData;
        this.cacheInfo = cacheInfo;
    }

    @Override
    public void onVideoPreloadFail(VideoAdItem videoAdItem, int errorCode, String errorMsg) {
        Logger2.d("RewardVideoLoadManager", "RewardVideoLog: onVideoPreloadFail");
        // This check ignores isPreload, so a preload that carries a listener can also report
        // cached after a failed download.
        if (outer.listener != null && cacheInfo.isValid()) {
            e.b(CleanTaskHolder.getContext(outer.manager), adData, AppInfoUtil.toSlotType(outer.adSlot.getDurationSlotType()), outer.cacheStartTime);
            outer.listener.onRewardVideoCached();
            Logger2.d("RewardVideoLoadManager", "RewardVideoLog:  onVideoPreloadFail and exec onRewardVideoCached");
        }
    }

    @Override
    public void onVideoPreloadSuccess(VideoAdItem videoAdItem, int progress) {
        Logger2.d("RewardVideoLoadManager", "RewardVideoLog: onVideoPreloadSuccess");
        // Normal loads report to the listener, while preloads store the ad through
        // AdListenerWrapper.saveAd instead.
        if (!outer.isPreload) {
            if (outer.listener != null) {
                e.b(CleanTaskHolder.getContext(outer.manager), adData, AppInfoUtil.toSlotType(outer.adSlot.getDurationSlotType()), outer.cacheStartTime);
                outer.listener.onRewardVideoCached();
                Logger2.d("RewardVideoLoadManager", "RewardVideoLog: onRewardVideoCached");
            }
        } else {
            AdListenerWrapper.getInstance(CleanTaskHolder.getContext(outer.manager)).saveAd(outer.adSlot, adData);
            Logger2.d("RewardVideoLoadManager", "RewardVideoLog: ad json save");
        }
    }
}
