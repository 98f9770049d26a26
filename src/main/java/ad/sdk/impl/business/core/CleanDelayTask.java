package ad.sdk.impl.business.core;

import com.bytedance.sdk.openadsdk.AdSlot;

import ad.sdk.impl.business.core.WebsiteOpenClickListener.AdGroup;

/** Requests ads of one type from the ad server. */
public interface CleanDelayTask {
    void requestAd(AdSlot slot, Object session, int adType, ResponseCallback callback);

    interface ResponseCallback {
        void onError(int code, String message);

        void onResponse(AdGroup group);
    }
}
