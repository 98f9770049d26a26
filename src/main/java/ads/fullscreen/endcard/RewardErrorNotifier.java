/*
 * Runnable that forwards an error code and message to the holder's reward video listener.
 */
package ads.fullscreen.endcard;

import com.bytedance.sdk.openadsdk.TTAdNative;

/**
 * Passes an error to the reward video listener, if one is set.
 */
public class RewardErrorNotifier implements Runnable {
    public final RewardVideoHolder owner;
    public final int errorCode;
    public final String errorMessage;

    public RewardErrorNotifier(RewardVideoHolder holder, int code, String msg) {
        owner = holder;
        errorCode = code;
        errorMessage = msg;
    }

    @Override
    public void run() {
        // The listener is read when run, not at construction, so a listener set or cleared in
        // between decides delivery.
        TTAdNative.RewardVideoAdListener callBack = owner.listener;
        // With no listener, the error is dropped.
        if (callBack != null) {
            callBack.onError(errorCode, errorMessage);
        }
    }
}
