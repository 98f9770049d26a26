package adsdk.core.base.stats.cache;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the stats cache in the "ttad_stats_cache" preferences. */
public class CacheStore {
    public final SharedPreferences prefs;

    public CacheStore(Context context) {
        this.prefs = context.getSharedPreferences("ttad_stats_cache", Context.MODE_PRIVATE);
    }
}
