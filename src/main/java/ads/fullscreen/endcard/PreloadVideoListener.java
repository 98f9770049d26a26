/*
 * Preload listener that reads the listener, context, slot and load start time from the owning
 * FullScreenVideoLoader when each callback runs. On failure it notifies onFullScreenVideoCached
 * only when the captured VideoLoadState reports isLoaded. On success it notifies if the owner is
 * not cancelled; otherwise it hands the ad model to FullRewardExpressShowTask for the slot.
 */
package ads.fullscreen.endcard;

import ads.sdk.core.ad.model.AdData.AdModel;
import ads.core.sdk.component.util.AppInfoUtil;
import ad.sdk.core.base.log.Logger2;
import ads.media.video.player.cache.core.preload.model.VideoAdItem;
import ads.media.video.player.cache.core.preload.listener.VideoPreloadListener;
import ads.media.video.player.cache.core.preload.model.VideoLoadState;

import com.bytedance.sdk.openadsdk.c.e;

public class PreloadVideoListener extends VideoPreloadListener {
    public final FullScreenVideoLoader owner;
    public final AdModel adModel;
    public final VideoLoadState loadState;

    public PreloadVideoListener(FullScreenVideoLoader owner, AdModel adModel, VideoLoadState loadState) {
        this.owner = owner;
        this.adModel = adModel;
        this.loadState = loadState;
    }

    @Override
    public void onVideoPreloadFail(VideoAdItem item, int code, String msg) {
        Logger2.log("FullScreenVideoLoadManager", "FullScreenLog:  onVideoPreloadFail");
        // Unlike the success path, this branch does not check owner.cancelled, so a cancelled load
        // whose state is loaded still notifies the listener.
        if (owner.listener != null && this.loadState.isLoaded()) {
            e.b(AppContext.getContext(owner.context), this.adModel, AppInfoUtil.convertSlotType(owner.adSlot.getDurationSlotType()), owner.loadStartTime);
            owner.listener.onFullScreenVideoCached();
            Logger2.log("FullScreenVideoLoadManager", "FullScreenLog:  onVideoPreloadFail and exec onFullScreenVideoCached");
        }

    }

    @Override
    public void onVideoPreloadSuccess(VideoAdItem item, int code) {
        Logger2.log("FullScreenVideoLoadManager", "FullScreenLog:  onVideoPreloadSuccess");
        // The cancelled flag is read when the callback runs, so a cancellation made between
        // starting the preload and its completion diverts the result away from the listener.
        if (!owner.cancelled) {
            if (owner.listener != null) {
                e.b(AppContext.getContext(owner.context), this.adModel, AppInfoUtil.convertSlotType(owner.adSlot.getDurationSlotType()), owner.loadStartTime);
                owner.listener.onFullScreenVideoCached();
            }

            // This is logged whenever the load is not cancelled, even when no listener was set and
            // nothing was notified.
            Logger2.log("FullScreenVideoLoadManager", "FullScreenLog: onFullScreenVideoCached");
        } else {
            // Not reported to the listener; the ad JSON is stored for the slot instead
            FullRewardExpressShowTask.getInstance(AppContext.getContext(owner.context)).saveAdJson(owner.adSlot, this.adModel);
            Logger2.log("FullScreenVideoLoadManager", "FullScreenLog:  ad json save");
        }

    }
}
