/*
 * Wraps the app's listener and reposts each callback to the main looper, so the app's code runs on
 * the UI thread whichever thread reports the load.
 */
package adsdk.open.ad.reward.view.listener;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTInteractionAd;

/** Hands an interaction ad load's result to the app's listener on the main thread. */
public class InteractionLoadListener implements TTAdNative.InteractionAdListener {
    public final TTAdNative.InteractionAdListener listener;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public InteractionLoadListener(TTAdNative.InteractionAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(int code, String message) {
        // A null listener drops the event; the lambda captures the arguments, so they are
        // delivered as received.
        if (listener != null) handler.post(() -> listener.onError(code, message));
    }

    @Override
    public void onInteractionAdLoad(TTInteractionAd ad) {
        if (listener != null) handler.post(() -> listener.onInteractionAdLoad(ad));
    }
}
