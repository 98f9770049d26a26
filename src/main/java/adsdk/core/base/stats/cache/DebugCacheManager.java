/*
 * Memory-only cache whose put and get are synchronized on the instance, so a plain HashMap can
 * serve several threads; null keys and values are accepted.
 */
package adsdk.core.base.stats.cache;

import java.util.HashMap;
import java.util.Map;

/** Test-mode cache: memory only. */
public class DebugCacheManager implements CacheManager {
    public final Map<String, String> values = new HashMap<>();

    @Override
    public synchronized void put(String key, String value) {
        values.put(key, value);
    }

    @Override
    public synchronized String get(String key) {
        return values.get(key);
    }
}
