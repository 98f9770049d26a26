// Stand-in for Pangle SDK: the reward video component's entry, found by reflection; it hands the load to the project's reward load manager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import ads.fullscreen.endcard.CleanTaskHolder;

public class TTC3Proxy {
    public static void loadReward(Context context, AdSlot slot, TTAdNative.RewardVideoAdListener listener) {
        CleanTaskHolder.getInstance(context).load(slot, listener);
    }
}
