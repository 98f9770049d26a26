/*
 * Reacts to a cache check the same way as a handler that keeps its own copies of its inputs. The
 * difference is that it reads the listener, context, slot and start time from the owning
 * FullScreenVideoLoader when the callback fires. A cancelled owner suppresses the callback
 * entirely.
 */
package ads.fullscreen.endcard;

import ads.sdk.core.ad.model.AdData.AdModel;
import ads.sdk.core.ad.model.AdData.AdHelper;
import ads.core.sdk.component.util.AppInfoUtil;
import ads.core.sdk.component.model.cache.video.AdCacheManager.CacheResultCallback;

import com.bytedance.sdk.openadsdk.c.e;

public class DeferredCacheHandler implements CacheResultCallback {
    public final FullScreenVideoLoader owner;
    public final AdModel adModel;

    public DeferredCacheHandler(FullScreenVideoLoader owner, AdModel adModel) {
        this.owner = owner;
        this.adModel = adModel;
    }

    @Override
    public void onCacheChecked(boolean hit) {
        // Once the owner is cancelled, nothing is reported, whether the cache check hit or missed.
        if (this.owner.cancelled) return;
        if (this.owner.listener != null && adModel != null && AdHelper.isValid(adModel)) {
            e.b(AppContext.getContext(this.owner.context), this.adModel, AppInfoUtil.convertSlotType(this.owner.adSlot.getDurationSlotType()), this.owner.loadStartTime);
            this.owner.listener.onFullScreenVideoCached();
        }
    }
}
