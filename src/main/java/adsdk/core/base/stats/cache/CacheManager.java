package adsdk.core.base.stats.cache;

/**
 * A string key-value store; its implementations keep values in memory or in shared preferences.
 */
public interface CacheManager {
    void put(String key, String value);

    String get(String key);
}
