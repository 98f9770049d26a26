// Stand-in for Pangle SDK: the ad network client; it answers loads on this machine.
package com.bytedance.sdk.openadsdk.core;

import ad.reward.view.Manager;
import adsdk.core.base.stats.event.AdEvent;

import android.content.Context;

public class q implements Manager<AdEvent> {
    public final Context context;

    public q(Context context) {
        this.context = context;
    }

    public static Context O000000o(q core) {
        return core.context;
    }

    // reward verification result
    public static class O00000Oo_2 {
        public int O000000o;
        public boolean O00000Oo;
        public O00000o0_2 O00000o0;
    }

    // reward granted by the server
    public static class O00000o0_2 {
        public final int amount;
        public final String name;

        public O00000o0_2(int amount, String name) {
            this.amount = amount;
            this.name = name;
        }

        public int getAmount() { return amount; }

        public String getName() { return name; }
    }
}
