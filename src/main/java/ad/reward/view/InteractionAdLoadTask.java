/*
 * Background task that loads an interaction ad. It runs the skip check and validates the slot,
 * then looks up a static load method on a proxy class by name through reflection. It calls that
 * method with the host's context, the slot and the listener.
 */
package ad.reward.view;

import adsdk.open.ad.base.thread.BaseTask;
import adsdk.open.ad.base.utils.Logger2;
import adsdk.open.ad.base.utils.ReflectUtil;
import adsdk.open.ad.reward.view.listener.InteractionLoadListener;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;

import java.lang.reflect.Method;

public class InteractionAdLoadTask extends BaseTask {
    public final AdLoader host;
    public final InteractionLoadListener interactionListener;
    public final AdSlot adSlot;

    public InteractionAdLoadTask(AdLoader host, String taskName, InteractionLoadListener listener, AdSlot adSlot) {
        super(taskName);
        this.host = host;
        this.interactionListener = listener;
        this.adSlot = adSlot;
    }

    @Override
    public void run() {
        // Returning here leaves the listener without any callback.
        if (AdLoader.shouldSkip(host, this.interactionListener)) return;
        try {
            AdLoader.validateSlot(host, this.adSlot);
        } catch (Exception ex) {
            Logger2.logError("Ad Slot not Valid, please check");
            ex.printStackTrace();
            return;
        }


        try {
            Method method = ReflectUtil.getMethod("com.bytedance.sdk.openadsdk.TTC4Proxy",
                    "load",
                    Context.class, AdSlot.class,
                    TTAdNative.InteractionAdListener.class);
            // When the lookup returns null, nothing is invoked and the listener gets no callback.
            if (method != null) {
                // The null receiver means load is called as a static method.
                method.invoke(null, AdLoader.getContext(host), adSlot, interactionListener);
            }
        } catch (Throwable ex) {
            Logger2.logError("TTAdNativeImpl", "interaction component maybe not exist, pls check", ex);
        }
    }
}
