/*
 * Stores string pairs in the CacheStore's shared preferences when a store is given, or else in an
 * in-memory map. The shared default instance has no store, so its values live only in memory.
 */
package adsdk.core.base.stats.cache;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

public class CacheManagerImpl implements CacheManager {
    public static final CacheManagerImpl defaultInstance = new CacheManagerImpl(null, null);
    public final CacheStore store;
    public final ConcurrentHashMap<String, String> memory = new ConcurrentHashMap<>();

    public CacheManagerImpl(Context context, CacheStore store) {
        this.store = store;
    }

    public static CacheManagerImpl getDefault() {
        return defaultInstance;
    }

    @Override
    public void put(String key, String value) {
        if (store != null) {
            store.prefs.edit().putString(key, value).apply();
        } else {
            // ConcurrentHashMap rejects null keys and values, so either one makes this put throw.
            memory.put(key, value);
        }
    }

    @Override
    public String get(String key) {
        return store != null ? store.prefs.getString(key, null) : memory.get(key);
    }
}
