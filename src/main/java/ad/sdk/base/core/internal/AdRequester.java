/*
 * Declares how express ads are requested; the callback gets either an error code with a message or
 * a parsed AdDataHolder.AdGroup.
 */
package ad.sdk.base.core.internal;

import com.bytedance.sdk.openadsdk.AdSlot;

/** Requests express ads from the ad server. */
public interface AdRequester {
    void load(AdSlot slot, AdDataHolder.LoadSession session, int adType, RequestCallback callback);

    interface RequestCallback {
        void onError(int code, String message);

        void onSuccess(AdDataHolder.AdGroup group);
    }
}
