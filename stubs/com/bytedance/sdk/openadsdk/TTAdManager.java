// Stand-in for Pangle SDK: the manager the SDK entry hands out.
package com.bytedance.sdk.openadsdk;

public class TTAdManager {
    public int debugLog;

    public int getDebugLog() {
        return debugLog;
    }

    public String getSDKVersion() {
        return "0.0.0";
    }
}
