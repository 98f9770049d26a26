/*
 * Turns the image-load outcome for one interaction ad into events on the caller's load listener:
 * success passes the ad to onInteractionAdLoad, and failure reports error -6.
 */
package ad.interaction.loader;

import ad.sdk.impl.business.core.DrawableRes;
import ad.sdk.impl.business.core.WebsiteClickAction;
import ad.sdk.impl.business.core.WebsiteOpenClickListener.AdModel;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.c.e;

public class InteractionAdHandler implements WebsiteClickAction {

    public final InteractionAdRequest request;
    public final AdModel material;
    public final InteractionAd ad;

    public InteractionAdHandler(InteractionAdRequest request, AdModel m, InteractionAd ad) {
        this.request = request;
        this.material = m;
        this.ad = ad;
    }

    @Override
    public void onSuccess() {
        // Load time is recorded only when the slot has a non-empty getBidAdm value; for example,
        // startTime 1000 and a current time of 1350 give 350 ms.
        if (request.slot != null && !TextUtils.isEmpty(request.slot.getBidAdm())) {
            long loadTs = System.currentTimeMillis() - request.startTime;
            e.O000000o(material, "interaction", loadTs);
        }
        request.listener.onInteractionAdLoad(ad);
    }

    @Override
    public void onFailure() {
        request.listener.onError(-6, DrawableRes.getErrorMessage(-6));
    }
}
