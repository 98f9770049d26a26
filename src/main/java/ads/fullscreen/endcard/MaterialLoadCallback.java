/*
 * Handles the outcome of a reward video material request. An error or an empty ad list reaches the
 * listener only for a non-preload request. Otherwise the first ad is wrapped in RewardVideoAdImpl
 * and handed to the listener, then registered with VideoCacheLoader and CacheResultManager. After
 * that, its video is either preloaded, saved directly because it is already cached, or passed to a
 * PreloadRetry scheduled on the holder. PreloadSuccessCallback later reads this object's final
 * fields, so they must stay as set in the constructor.
 */
package ads.fullscreen.endcard;

import ads.sdk.core.ad.model.AdData;
import ads.core.sdk.component.model.AdGroup;
import ads.sdk.core.ad.model.AdData.AdHelper;
import ad.reward.view.AdRuntime;
import ads.core.sdk.component.model.DrawableRes;
import ads.core.sdk.component.model.MaterialLoader;
import ads.core.sdk.component.util.AppInfoUtil;
import ad.sdk.core.base.log.Logger2;
import ads.core.sdk.base.utils.PreloadState;
import ads.core.sdk.component.stats.CacheInfo;
import ads.core.sdk.component.video.VideoCacheLoader;
import ads.core.sdk.component.model.cache.preload.VideoPreloader;
import ads.core.sdk.component.model.cache.result.CacheResultManager;
import ads.media.video.player.cache.core.preload.model.VideoAdItem;
import ads.media.video.player.cache.core.preload.model.VideoCacheInfo;

import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CacheDirFactory;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.c.e;

public class MaterialLoadCallback implements MaterialLoader.MaterialCallback {
    /**
     * True for a preload, which never reaches the listener's load or error callbacks from this
     * class.
     */
    public final boolean isPreload;
    public final AdSlot  adSlot;
    public final TTAdNative.RewardVideoAdListener listener;
    /**
     * startTime times the bid report sent on load, while cacheStartTime is read by
     * PreloadSuccessCallback for its cached report.
     */
    public final long startTime;
    public final long cacheStartTime;
    public final CleanTaskHolder manager;


    public MaterialLoadCallback(CleanTaskHolder cleanTaskHolder, boolean isPreload, TTAdNative.RewardVideoAdListener listener, AdSlot adSlot, long startTime, long cacheStartTime) {
        this.manager = cleanTaskHolder;
        this.isPreload = isPreload;
        this.listener = listener;
        this.adSlot = adSlot;
        this.startTime = startTime;
        this.cacheStartTime = cacheStartTime;
    }

    @Override
    public void onMaterialError(int code, String message) {
        if (!isPreload && listener != null) {
            listener.onError(code, message);
        }
    }

    @Override
    public void onMaterialLoaded(AdGroup adGroup) {
        // A null or empty list is reported as code -3, with its message taken from
        // DrawableRes.getMessage.
        if (adGroup.getAdList() == null || adGroup.getAdList().isEmpty()) {
            if (!isPreload && listener != null) {
                listener.onError(-3, DrawableRes.getMessage(-3));
            }
            return;
        }
        Logger2.i("RewardVideoLoadManager", "get material data success isPreload=" + isPreload);
        final AdData adData = (AdData) adGroup.getAdList().get(0);


        // Registering cache info is best effort: any Throwable is swallowed, so a failure here
        // never stops the ad from being built and delivered.
        try {
            if (adData.getMaterial() != null && !TextUtils.isEmpty(adData.getMaterial().getUrl())) {
                CacheInfo          cacheInfo = new CacheInfo(true);
                cacheInfo.setCodeId(adSlot.getCodeId());
                cacheInfo.setType(7);
                cacheInfo.setMaterialKey(adData.getMaterialKey());
                cacheInfo.setVideoUrl(adData.getVideoUrl());
                cacheInfo.setCacheKey(AppInfoUtil.getCacheKey(adData.getVideoUrl()));
                VideoCacheLoader.get(adData.getMaterial()).addCacheInfo(cacheInfo);
            }
        } catch (Throwable ignored) {
        }



        final RewardVideoAdImpl ad = new RewardVideoAdImpl(CleanTaskHolder.getContext(manager), adData, adSlot);
        if (!isPreload && listener != null) {
            // The time elapsed since startTime is passed to e.O000000o only when the slot carries
            // a non-empty bid adm string.
            if (!TextUtils.isEmpty(adSlot.getBidAdm())) {
                e.O000000o(adData, "rewarded_video", System.currentTimeMillis() - startTime);
            }

            listener.onRewardVideoAdLoad(ad);
        }

        // The cache query runs for every ad that gets this far, whether or not the request is a
        // preload.
        CacheResultManager.getInstance().queryCache(adData, new CleanDelayTask(this, adData));


        // The retry path below is taken only when all four hold: the request is a preload, the ad
        // is not cached, the slot's preloadMode is 1, and PreloadState.isBusy is false. For
        // example, a normal load with isPreload false always enters this branch and returns.
        if (!isPreload || AdHelper.isCached(adData) || AdRuntime.getConfigHolder().getSlotConfig(adSlot.getCodeId()).preloadMode != 1 || PreloadState.isBusy(CleanTaskHolder.getContext(manager))) {

            if (!AdHelper.isCached(adData)) {
                // Preloading through VideoPreloader needs API 23 or higher, and it is skipped when
                // getVideoCacheInfo returns null. Older devices load through AdListenerWrapper
                // with MaterialFallbackCallback instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    VideoCacheInfo cacheInfo = adData.getVideoCacheInfo();
                    if (cacheInfo != null) {
                        VideoAdItem item = AdData.createVideoItem(CacheDirFactory.getICacheDir(adData.getContextId()).b(), adData);
                        item.put("material_meta", adData);
                        item.put("ad_slot", adSlot);
                        SystemClock.elapsedRealtime();
                        VideoPreloader.preload(item, new PreloadSuccessCallback(this, adData, cacheInfo));
                    }
                } else {
                    AdListenerWrapper.getInstance(CleanTaskHolder.getContext(manager)).loadMaterial(adData, new MaterialFallbackCallback(this, adData, ad));
                }
            } else {
                // An ad that is already cached is saved straight away, with no further download.
                AdListenerWrapper.getInstance(CleanTaskHolder.getContext(manager)).saveAd(adSlot, adData);
            }
            return;
        }

        CleanTaskHolder cleanTaskHolder = manager;
        // PreloadRetry is an inner class of CleanTaskHolder, so it is built with a qualified new
        // on the same holder it is scheduled on.
        CleanTaskHolder.schedule(cleanTaskHolder, cleanTaskHolder.new PreloadRetry(adData, adSlot));
    }
}
