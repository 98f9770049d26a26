// Stand-in for Pangle SDK: the manager the SDK entry hands out.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import ad.reward.view.AdLoader;

public class TTAdManager {
    public int debugLog;

    public int getDebugLog() {
        return debugLog;
    }

    public TTAdNative createAdNative(Context context) {
        return new AdLoader(context);
    }
}
