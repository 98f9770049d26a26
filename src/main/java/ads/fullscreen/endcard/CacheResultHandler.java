/*
 * Reacts to the result of a cache check for a full-screen video ad. When a listener is set and the
 * ad model passes AdHelper.isValid, it calls e.b with the context, the ad model, the converted
 * slot duration type and the load start time, and then calls onFullScreenVideoCached. All of these
 * inputs are fixed in the constructor.
 */
package ads.fullscreen.endcard;

import ads.sdk.core.ad.model.AdData.AdModel;
import ads.sdk.core.ad.model.AdData.AdHelper;
import ads.core.sdk.component.util.AppInfoUtil;
import ads.core.sdk.component.model.cache.video.AdCacheManager.CacheResultCallback;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.c.e;

public class CacheResultHandler implements CacheResultCallback {
    public final long loadStartTime;
    public final AppContext context;
    public final TTAdNative.FullScreenVideoAdListener listener;
    public final AdModel adModel;
    public final AdSlot adSlot;

    public CacheResultHandler(AppContext context, TTAdNative.FullScreenVideoAdListener listener, AdModel adModel, AdSlot adSlot, long loadStartTime) {
        this.context = context;
        this.listener = listener;
        this.adModel = adModel;
        this.adSlot = adSlot;
        this.loadStartTime = loadStartTime;
    }

    @Override
    public void onCacheChecked(boolean isResultSuccess) {
        if (this.listener != null && AdHelper.isValid(this.adModel)) {
            e.b(AppContext.getContext(this.context), this.adModel, AppInfoUtil.convertSlotType(this.adSlot.getDurationSlotType()), loadStartTime);
            this.listener.onFullScreenVideoCached();
        }

    }
}
