package ads.fullscreen.endcard;

import com.bytedance.sdk.openadsdk.TTAdNative;

/**
 * The caller's listener of one reward load.
 */
public class RewardVideoHolder {
    public final TTAdNative.RewardVideoAdListener listener;

    public RewardVideoHolder(TTAdNative.RewardVideoAdListener listener) {
        this.listener = listener;
    }
}
