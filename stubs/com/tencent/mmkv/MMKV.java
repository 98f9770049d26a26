// Stand-in for MMKV (Tencent): an in-process key-value store with MMKV's calls; no native library.
package com.tencent.mmkv;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;
    private static final Map<String, MMKV> instances = new HashMap<>();
    private static String rootDir;
    private final Map<String, Object> values = new HashMap<>();

    public static String initialize(Context context) {
        rootDir = context.getFilesDir().getAbsolutePath() + "/mmkv";
        return rootDir;
    }

    public static synchronized MMKV mmkvWithID(String id, int mode) {
        MMKV kv = instances.get(id);
        if (kv == null) {
            kv = new MMKV();
            instances.put(id, kv);
        }
        return kv;
    }

    private synchronized <T> T get(String key, Class<T> type, T def) {
        Object v = values.get(key);
        return type.isInstance(v) ? type.cast(v) : def;
    }

    private synchronized boolean put(String key, Object value) {
        values.put(key, value);
        return true;
    }

    public boolean encode(String key, boolean value) { return put(key, value); }

    public boolean encode(String key, int value) { return put(key, value); }

    public boolean encode(String key, long value) { return put(key, value); }

    public boolean encode(String key, String value) { return put(key, value); }

    public MMKV putBoolean(String key, boolean value) { put(key, value); return this; }

    public MMKV putInt(String key, int value) { put(key, value); return this; }

    public MMKV putLong(String key, long value) { put(key, value); return this; }

    public boolean getBoolean(String key, boolean def) { return get(key, Boolean.class, def); }

    public int getInt(String key, int def) { return get(key, Integer.class, def); }

    public long getLong(String key, long def) { return get(key, Long.class, def); }

    public String getString(String key, String def) { return get(key, String.class, def); }

    public synchronized void clearAll() { values.clear(); }
}
