// Stand-in for Pangle SDK: the native entry whose loads the project's own loaders serve.
package com.bytedance.sdk.openadsdk;

import java.util.List;

/**
 * Only these five loads; Pangle's TTAdNative also loads splash, feed, banner and other ads.
 */
public interface TTAdNative {
    void loadInteractionAd(AdSlot slot, InteractionAdListener listener);

    void loadNativeAd(AdSlot slot, NativeAdListener listener);

    void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener);

    void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener);

    void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener);

    interface InteractionAdListener {
        void onError(int code, String message);

        void onInteractionAdLoad(TTInteractionAd ad);
    }

    interface NativeAdListener {
        void onError(int code, String message);

        void onNativeAdLoad(List<TTNativeAd> ads);
    }

    interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }
}
