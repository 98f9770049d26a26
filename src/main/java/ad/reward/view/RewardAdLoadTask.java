/*
 * Background task that loads a reward video ad. It reflectively calls a static loadReward method
 * on a proxy class with the host's context, the slot and the listener. Unlike the other load tasks
 * here, it does not validate the slot before the call.
 */
package ad.reward.view;

import adsdk.open.ad.base.thread.BaseTask;
import adsdk.open.ad.base.utils.Logger2;
import adsdk.open.ad.base.utils.ReflectUtil;
import adsdk.open.ad.reward.view.listener.RewardLoadListener;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;

import java.lang.reflect.Method;

public class RewardAdLoadTask extends BaseTask {
    public final AdLoader host;
    public final RewardLoadListener rewardListener;
    public final AdSlot adSlot;

    public RewardAdLoadTask(AdLoader host, String taskName, RewardLoadListener listener, AdSlot slot) {
        super(taskName);
        this.host = host;
        this.rewardListener = listener;
        this.adSlot = slot;
    }

    @Override
    public void run() {
        // When this returns, the listener gets no callback.
        if (AdLoader.shouldSkip(host, rewardListener)) return;

        try {
            Method method = ReflectUtil.getMethod("com.bytedance.sdk.openadsdk.TTC3Proxy",
                    "loadReward",
                    Context.class, AdSlot.class, TTAdNative.RewardVideoAdListener.class);
            // With a null lookup nothing is invoked and no callback fires; any Throwable from the
            // lookup or the call is only logged below.
            if (method != null) {
                method.invoke(null, AdLoader.getContext(host), adSlot, rewardListener);
            }
        } catch (Throwable ex) {
            Logger2.logError("TTAdNativeImpl", "reward component maybe not exist, pls check1", ex);
        }
    }
}
