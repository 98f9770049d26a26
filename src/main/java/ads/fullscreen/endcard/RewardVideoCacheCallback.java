/*
 * A video preload listener that reports a reward video as cached, using values fixed in its
 * constructor. On both success and failure it passes the holder's context, the ad, the slot type
 * from getDurationSlotType and startTime to e.b, then calls onRewardVideoCached. Failure first
 * requires the stored VideoCacheInfo to be valid. Nothing is reported when the listener is null.
 */
package ads.fullscreen.endcard;

import ads.sdk.core.ad.model.AdData;
import ads.core.sdk.component.util.AppInfoUtil;
import ad.sdk.core.base.log.Logger2;
import ads.media.video.player.cache.core.preload.listener.VideoPreloadListener;
import ads.media.video.player.cache.core.preload.model.VideoAdItem;
import ads.media.video.player.cache.core.preload.model.VideoCacheInfo;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.c.e;

public class RewardVideoCacheCallback extends VideoPreloadListener {
    public final AdSlot        adSlot;
    public final AdData        adData;
    public final long          startTime;
    /**
     * Holds the VideoCacheInfo whose isValid result decides, on failure only, whether the video is
     * still reported as cached.
     */
    public final VideoCacheInfo       preloadCallback;
    public final TTAdNative.RewardVideoAdListener listener;
    public final CleanTaskHolder manager;


    public RewardVideoCacheCallback(CleanTaskHolder cleanTaskHolder, TTAdNative.RewardVideoAdListener listener, AdData adData, AdSlot adSlot, long startTime, VideoCacheInfo preloadCallback) {
        this.manager = cleanTaskHolder;
        this.listener = listener;
        this.adData = adData;
        this.adSlot = adSlot;
        this.startTime = startTime;
        this.preloadCallback = preloadCallback;
    }

    @Override
    public void onVideoPreloadFail(VideoAdItem videoAdItem, int errorCode, String errorMsg) {
        Logger2.d("RewardVideoLoadManager", "RewardVideoLog: Cached ad  onVideoPreloadFail");
        if (listener != null && preloadCallback.isValid()) {
            e.b(CleanTaskHolder.getContext(manager), adData, AppInfoUtil.toSlotType(adSlot.getDurationSlotType()), startTime);
            listener.onRewardVideoCached();
            Logger2.d("RewardVideoLoadManager", "RewardVideoLog: Cached ad  onVideoPreloadFail and exec onRewardVideoCached");
        }
    }

    @Override
    public void onVideoPreloadSuccess(VideoAdItem videoAdItem, int progress) {
        // Success reports cached without any validity check, unlike onVideoPreloadFail.
        if (listener != null) {
            e.b(CleanTaskHolder.getContext(manager), adData, AppInfoUtil.toSlotType(adSlot.getDurationSlotType()), startTime);
            listener.onRewardVideoCached();
            Logger2.d("RewardVideoLoadManager", "RewardVideoLog: Cached ad  onRewardVideoCached");
        }
    }
}
