/*
 * Handles the end of the whole-file video download for a reward ad. A failed download is dropped
 * and nothing is reported. On success, a preload keeps the ad for its slot in AdListenerWrapper. A
 * real load with a listener records the cache event, with the slot type and the cache start time,
 * and then tells the listener the video is cached.
 */
package ads.fullscreen.endcard;

import ads.core.sdk.component.util.AppInfoUtil;
import ads.sdk.core.ad.model.AdData;

import com.bytedance.sdk.openadsdk.c.e;

/**
 * Result of the whole-file video download used before Android M.
 */
public class MaterialFallbackCallback implements AdListenerWrapper.ResultCallback<Object> {
    public final MaterialLoadCallback outer;
    public final AdData adData;
    public final RewardVideoAdImpl ad;

    public MaterialFallbackCallback(MaterialLoadCallback outer, AdData adData, RewardVideoAdImpl ad) {
        this.outer = outer;
        this.adData = adData;
        this.ad = ad;
    }

    @Override
    public void onResult(boolean success, Object error) {
        if (!success) return;
        if (outer.isPreload) {
            AdListenerWrapper.getInstance(CleanTaskHolder.getContext(outer.manager)).saveAd(outer.adSlot, adData);
        } else if (outer.listener != null) {
            e.b(CleanTaskHolder.getContext(outer.manager), adData, AppInfoUtil.toSlotType(outer.adSlot.getDurationSlotType()), outer.cacheStartTime);
            outer.listener.onRewardVideoCached();
        }
    }
}
