/*
 * Listens to a video preload for a full-screen ad and turns its outcome into an
 * onFullScreenVideoCached call, calling e.b first with the context, ad model, converted slot
 * duration type and load start time. On success it notifies whenever a listener exists. On failure
 * it notifies only if the VideoLoadState captured at construction reports isLoaded. All state is
 * fixed in the constructor, and there is no cancellation check.
 */
package ads.fullscreen.endcard;

import ads.sdk.core.ad.model.AdData.AdModel;
import ads.core.sdk.component.util.AppInfoUtil;
import ad.sdk.core.base.log.Logger2;
import ads.media.video.player.cache.core.preload.model.VideoAdItem;
import ads.media.video.player.cache.core.preload.listener.VideoPreloadListener;
import ads.media.video.player.cache.core.preload.model.VideoLoadState;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.c.e;

public class FullScreenPreloadCallback extends VideoPreloadListener {
    public final long loadStartTime;
    public final AppContext context;
    public final TTAdNative.FullScreenVideoAdListener listener;
    public final AdModel adModel;
    public final AdSlot adSlot;
    /**
     * This state is consulted only on failure, where its isLoaded result decides whether a failed
     * preload still counts as cached.
     */
    public final VideoLoadState loadState;

    public FullScreenPreloadCallback(AppContext context, TTAdNative.FullScreenVideoAdListener listener, AdModel adModel, AdSlot adSlot, long loadStartTime, VideoLoadState loadState) {
        this.context = context;
        this.listener = listener;
        this.adModel = adModel;
        this.adSlot = adSlot;
        this.loadStartTime = loadStartTime;
        this.loadState = loadState;
    }

    @Override
    public void onVideoPreloadFail(VideoAdItem item, int code, String msg) {
        // The failure is logged before the listener check, so it is recorded even when no
        // notification follows.
        Logger2.log("FullScreenVideoLoadManager", "FullScreenLog: Cached ad onVideoPreloadFail");
        // A failed preload still reports the cached ad when the load state allows it
        if (this.listener != null && this.loadState.isLoaded()) {
            e.b(AppContext.getContext(this.context), this.adModel, AppInfoUtil.convertSlotType(this.adSlot.getDurationSlotType()), this.loadStartTime);
            this.listener.onFullScreenVideoCached();
            Logger2.log("FullScreenVideoLoadManager", "FullScreenLog: Cached ad onVideoPreloadFail and exec onFullScreenVideoCached");
        }

    }

    @Override
    public void onVideoPreloadSuccess(VideoAdItem item, int code) {
        if (this.listener != null) {
            e.b(AppContext.getContext(this.context), this.adModel, AppInfoUtil.convertSlotType(this.adSlot.getDurationSlotType()), this.loadStartTime);
            this.listener.onFullScreenVideoCached();
            Logger2.log("FullScreenVideoLoadManager", "FullScreenLog: Cached ad onFullScreenVideoCached");
        }

    }
}
