/*
 * Sends an open-ad click event for the given ad, using the SDK's application context.
 */
package ad.sdk.core.component.common;

import ad.sdk.core.reward.view.AppContext2;

import com.bytedance.sdk.openadsdk.c.e;

import java.util.HashMap;

/**
 * Reports clicks on an app-open ad.
 */
public class AdReporter {

    public static void reportClick(Object ad) {
        // The tags open_ad and click go with an empty extras map, and a null app context is passed
        // on unchanged.
        e.O00000oO(AppContext2.getAppContext(), ad, "open_ad", "click", new HashMap<String, Object>());
    }
}
