package ad.sdk.lib.ads.core.request;

import ad.sdk.lib.ads.core.AdEntities.AdGroup;

/**
 * Answer of an ad request a page makes.
 */
public interface RequestCallback {
    void onError(int code, String message);

    void onSuccess(AdGroup adGroup);
}
