package adsdk.core.base.stats.event;

import android.content.Context;

/** Store of batched stats events. */
public class StatsRunner extends Runner {
    public StatsRunner(Context context) {
        super(context);
    }
}
