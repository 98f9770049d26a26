// Stand-in for Pangle SDK: the interaction component's entry, found by reflection; it hands the load to the project's loader.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import ad.interaction.loader.InteractionAdLoader;

public class TTC4Proxy {
    public static void load(Context context, AdSlot slot, TTAdNative.InteractionAdListener listener) {
        InteractionAdLoader.create().load(context, slot, listener);
    }
}
