package ad.reward.view;

import com.bytedance.sdk.openadsdk.AdSlot;

/** Requests native ads from the ad server. */
public interface AdNetwork {
    void load(AdSlot slot, Object session, int adType, LoadCallback callback);

    interface LoadCallback {
        void onError(int code, String message);

        void onLoad(AdModels.AdGroup group);
    }
}
