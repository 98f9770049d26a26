/*
 * Handles the ad manager's reply for one interaction load. Request errors go straight to the
 * listener. A reply becomes an InteractionAd only when its first ad is an interaction ad, and that
 * ad's init starts the dialog and image work, whose outcome reaches the listener through
 * InteractionAdHandler. The stored slot and start time are read later by that handler.
 */
package ad.interaction.loader;

import ad.sdk.impl.business.core.CleanDelayTask;
import ad.sdk.impl.business.core.DrawableRes;
import ad.sdk.impl.business.core.WebsiteOpenClickListener.AdGroup;
import ad.sdk.impl.business.core.WebsiteOpenClickListener.AdModel;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;

public class InteractionAdRequest implements CleanDelayTask.ResponseCallback {

    public final TTAdNative.InteractionAdListener listener;
    public final Context context;
    public final InteractionAdLoader loader;
    public final AdSlot slot;
    public final long startTime;

    public InteractionAdRequest(InteractionAdLoader loader,
            TTAdNative.InteractionAdListener listener,
            Context context,
            AdSlot slot,
            long startTime) {
        this.loader = loader;
        this.listener = listener;
        this.context = context;
        this.slot = slot;
        this.startTime = startTime;
    }

    @Override
    public void onError(int code, String message) {
        listener.onError(code, message);
    }

    @Override
    public void onResponse(AdGroup group) {
        // A null list and an empty list both give error -3.
        if (group.getAds() == null || group.getAds().isEmpty()) {
            listener.onError(-3, DrawableRes.getErrorMessage(-3));
        } else {
            // Only the first ad is used, and any others in the group are ignored.
            AdModel ad = group.getAds().get(0);
            if (ad.isInteractionAd()) {
                InteractionAd interactionAd = new InteractionAd(context, ad);
                // No load event is sent here; InteractionAdHandler sends onInteractionAdLoad when
                // the image callback reports success.
                interactionAd.init(new InteractionAdHandler(this, ad, interactionAd));
            } else {
                // A first ad of another kind gives error -4, even if later ads in the group would
                // qualify.
                listener.onError(-4, DrawableRes.getErrorMessage(-4));
            }
        }
    }
}
