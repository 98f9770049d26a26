/*
 * A cache query callback that tells the listener the reward video is cached. It passes the
 * holder's context, the ad, the slot type and startTime to e.b before calling onRewardVideoCached.
 */
package ads.fullscreen.endcard;

import ads.sdk.core.ad.model.AdData;
import ads.sdk.core.ad.model.AdData.AdHelper;
import ads.core.sdk.component.util.AppInfoUtil;
import ads.core.sdk.component.model.cache.result.CacheResultManager;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.c.e;

public class PreloadNetCallback implements CacheResultManager.CacheResultCallback {
    public final AdSlot adSlot;
    public final AdData adData;
    public final long startTime;
    public final TTAdNative.RewardVideoAdListener listener;
    public final CleanTaskHolder manager;


    public PreloadNetCallback(CleanTaskHolder cleanTaskHolder, TTAdNative.RewardVideoAdListener listener, AdData adData, AdSlot adSlot, long startTime) {
        this.manager = cleanTaskHolder;
        this.listener = listener;
        this.adData = adData;
        this.adSlot = adSlot;
        this.startTime = startTime;
    }

    @Override
    public void onPreloadResult(boolean success) {
        // The success flag is ignored. The outcome depends only on a listener being present and
        // AdHelper.isCached, so a failed query on an already cached ad still reports it as cached.
        if (listener != null && AdHelper.isCached(adData)) {
            e.b(CleanTaskHolder.getContext(manager), adData, AppInfoUtil.toSlotType(adSlot.getDurationSlotType()), startTime);
            listener.onRewardVideoCached();
        }
    }
}
