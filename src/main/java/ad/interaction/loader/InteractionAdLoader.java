/*
 * Entry point for loading an interaction ad: load records the start time and asks the shared ad
 * manager for ads for the slot, passing the reply to an InteractionAdRequest that carries the
 * listener, context, slot and start time.
 */
package ad.interaction.loader;

import ad.reward.view.AdRuntime;
import ad.sdk.impl.business.core.CleanDelayTask;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;

public class InteractionAdLoader {

    public final CleanDelayTask adRequester;

    public InteractionAdLoader() {
        // Fetched once at construction, so every load on this loader uses the same requester.
        this.adRequester = AdRuntime.getAdManager();
    }

    public static InteractionAdLoader create() {
        return new InteractionAdLoader();
    }

    public void load(Context context,
            AdSlot slot,
            TTAdNative.InteractionAdListener listener) {
        // Captured before the request so that InteractionAdHandler can measure the whole load up
        // to image success.
        long startTime = System.currentTimeMillis();
        adRequester.requestAd(slot,
                null,
                2,
                new InteractionAdRequest(this,
                        listener,
                        context,
                        slot,
                        startTime));
    }
}
