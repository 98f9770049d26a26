/*
 * Wraps the app's reward video listener and reposts each of its three callbacks to the main
 * looper. Posts run in the order they are made, so the load and cached callbacks keep their order.
 */
package adsdk.open.ad.reward.view.listener;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/** Hands a reward video load's result to the app's listener on the main thread. */
public class RewardLoadListener implements TTAdNative.RewardVideoAdListener {
    public final TTAdNative.RewardVideoAdListener listener;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public RewardLoadListener(TTAdNative.RewardVideoAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(int code, String message) {
        // With no listener nothing is posted; otherwise even a call made on the main thread is
        // deferred to a later pass of the loop.
        if (listener != null) handler.post(() -> listener.onError(code, message));
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        if (listener != null) handler.post(() -> listener.onRewardVideoAdLoad(ad));
    }

    @Override
    public void onRewardVideoCached() {
        if (listener != null) handler.post(() -> listener.onRewardVideoCached());
    }
}
