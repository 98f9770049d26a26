package adsdk.core.base.stats.event;

import android.content.Context;

/** Store of realtime stats events. */
public class Runner extends EventStore {
    public Runner(Context context) {
        super(context);
    }
}
