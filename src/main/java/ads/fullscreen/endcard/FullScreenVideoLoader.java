/*
 * Runs one full-screen video load and serves as MaterialLoader's callback for it. start hands a
 * still-valid kept ad to the listener at once and then checks or preloads its video; otherwise it
 * asks the server, and onMaterialLoaded uses the first ad of the answer. A preload starts with
 * cancelled set, so no error or load reaches the listener, and a preload whose video is already
 * cached is saved for the slot through FullRewardExpressShowTask. loadState records whether the
 * listener got the ad, and it is shared with the preload callbacks.
 */
package ads.fullscreen.endcard;

import ad.reward.view.AdRuntime;
import ads.core.sdk.base.utils.PreloadState;
import ads.core.sdk.component.model.AdGroup;
import ads.core.sdk.component.model.DrawableRes;
import ads.core.sdk.component.model.MaterialLoader;
import ads.core.sdk.component.model.cache.preload.VideoPreloader;
import ads.core.sdk.component.model.cache.video.AdCacheManager;
import ads.media.video.player.cache.core.preload.model.VideoLoadState;
import ads.sdk.core.ad.model.AdData;

import android.os.Build;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CacheDirFactory;
import com.bytedance.sdk.openadsdk.TTAdNative;

/**
 * One full-screen video load. Once cancelled (or for a preload) nobody waits for the answer,
 * and a finished video is kept for the slot instead.
 */
public class FullScreenVideoLoader implements MaterialLoader.MaterialCallback {
    /**
     * This is set on the slot as its duration slot type; reward loads use 7.
     */
    public static final int AD_TYPE_FULL_SCREEN = 8;

    public final AppContext context;
    public final AppContext appContext;
    public final AdSlot adSlot;
    public final AdSlot adData;
    public final TTAdNative.FullScreenVideoAdListener listener;
    public final boolean preloadOnly;
    public final VideoLoadState loadState = new VideoLoadState(false);
    public long loadStartTime;
    /**
     * The flag is read in the MaterialLoader callbacks; it is volatile so a cancel from another
     * thread is seen.
     */
    public volatile boolean cancelled;
    /**
     * Cache info of the server's ad, recorded in onMaterialLoaded.
     */
    public Object videoCacheInfo;

    public FullScreenVideoLoader(AppContext context, AdSlot slot, TTAdNative.FullScreenVideoAdListener listener, boolean preloadOnly) {
        this.context = context;
        this.appContext = context;
        this.adSlot = slot;
        this.adData = slot;
        this.listener = listener;
        this.preloadOnly = preloadOnly;
        // A preload starts cancelled, which is what keeps onMaterialError and onMaterialLoaded
        // from calling the listener for it.
        this.cancelled = preloadOnly;
    }

    public void start() {
        adSlot.setDurationSlotType(AD_TYPE_FULL_SCREEN);
        loadStartTime = System.currentTimeMillis();
        // A preload never takes the kept ad, so it cannot use up an ad meant for a real load;
        // takeAd also removes the entry.
        AdData.AdModel saved = preloadOnly ? null : FullRewardExpressShowTask.getInstance(AppContext.getContext(context)).takeAd(adSlot);
        if (saved != null && AdData.AdHelper.isValid(saved)) {
            // The ad is marked loaded before the listener is called, so the preload callback
            // sharing loadState sees it as delivered.
            loadState.loaded = true;
            if (listener != null) listener.onFullScreenVideoAdLoad(new FullScreenVideoAdImpl(saved));
            // A video that is fully on disk is confirmed through AdCacheManager; a partial or
            // missing one is preloaded instead.
            if (AdData.AdHelper.isCached(saved)) {
                AdCacheManager.getInstance().queryCache(saved, new CacheResultHandler(context, listener, saved, adSlot, loadStartTime));
            } else {
                VideoPreloader.preload(AdData.createVideoItem(CacheDirFactory.getICacheDir(saved.getContextId()).b(), saved),
                        new FullScreenPreloadCallback(context, listener, saved, adSlot, loadStartTime, loadState));
            }
            return;
        }
        // With no usable kept ad, the server's answer arrives in onMaterialError or
        // onMaterialLoaded.
        MaterialLoader.load(AppContext.getContext(context), adSlot, AD_TYPE_FULL_SCREEN, this);
    }

    public void cancel() {
        cancelled = true;
    }

    @Override
    public void onMaterialError(int code, String message) {
        // A cancelled load, and therefore every preload, stays silent.
        if (!cancelled && listener != null) listener.onError(code, message);
    }

    @Override
    public void onMaterialLoaded(AdGroup adGroup) {
        // An empty answer is reported as error -3, with its message from DrawableRes.
        if (adGroup.getAdList().isEmpty()) {
            onMaterialError(-3, DrawableRes.getMessage(-3));
            return;
        }
        // Only the first ad of the group is used; the others are ignored.
        final AdData.AdModel ad = new AdData.AdModel(adGroup.getAdList().get(0).json);
        videoCacheInfo = ad.getVideoCacheInfo();
        if (!cancelled && listener != null) {
            loadState.loaded = true;
            listener.onFullScreenVideoAdLoad(new FullScreenVideoAdImpl(ad));
        }
        if (AdData.AdHelper.isCached(ad)) {
            // A preload whose video is already cached keeps the ad for the slot; a real load
            // confirms the cache through DeferredCacheHandler.
            if (preloadOnly) {
                FullRewardExpressShowTask.getInstance(AppContext.getContext(context)).saveAdJson(adSlot, ad);
            } else {
                AdCacheManager.getInstance().queryCache(ad, new DeferredCacheHandler(this, ad));
            }
            return;
        }
        // A preload whose slot config has preloadMode 1, while PreloadState is not busy, is queued
        // on the context's pendingTasks instead of fetching the video now.
        if (preloadOnly && AdRuntime.getConfigHolder().getSlotConfig(adSlot.getCodeId()).preloadMode == 1
                && !PreloadState.isBusy(AppContext.getContext(context))) {
            context.pendingTasks.add(context.new Listener(adSlot, ad));
            return;
        }
        // From Android M the video is preloaded in the usual way; before that, the whole file is
        // downloaded through FullRewardExpressShowTask, which answers on the main thread.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            VideoPreloader.preload(AdData.createVideoItem(CacheDirFactory.getICacheDir(ad.getContextId()).b(), ad),
                    new PreloadVideoListener(this, ad, loadState));
        } else {
            FullRewardExpressShowTask.getInstance(AppContext.getContext(context)).download(ad, new VideoDownloadCallback(this, ad, new FileListener() {
                @Override
                public void onFileReady(String path) {
                }
            }));
        }
    }
}
