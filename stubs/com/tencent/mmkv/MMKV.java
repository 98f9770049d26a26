// Stand-in for Tencent MMKV: its native store cannot load here; each MMKV id is kept in a SharedPreferences file.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    private static Context appContext;

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Sets the context the stores live in; returns their root folder. */
    public static String initialize(Context context) {
        // Unlike MMKV, which loads its native library and prepares this folder, the stub only
        // stores the context and returns a path it never writes to.
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return appContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    /**
     * The mode argument is ignored, so MULTI_PROCESS_MODE gives no cross-process sharing, unlike
     * MMKV.
     */
    public static MMKV mmkvWithID(String mmapID, int mode) {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(appContext.getSharedPreferences("mmkv_" + mmapID, Context.MODE_PRIVATE));
    }

    public boolean encode(String key, boolean value) {
        return prefs.edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return prefs.edit().putInt(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return prefs.edit().putLong(key, value).commit();
    }

    public boolean encode(String key, String value) {
        return prefs.edit().putString(key, value).commit();
    }

    public MMKV putBoolean(String key, boolean value) {
        encode(key, value);
        return this;
    }

    public MMKV putInt(String key, int value) {
        encode(key, value);
        return this;
    }

    public MMKV putLong(String key, long value) {
        encode(key, value);
        return this;
    }

    public boolean getBoolean(String key, boolean defValue) {
        try {
            return prefs.getBoolean(key, defValue);
        } catch (ClassCastException e) {
            return defValue; // the key holds another type
        }
    }

    public int getInt(String key, int defValue) {
        try {
            return prefs.getInt(key, defValue);
        } catch (ClassCastException e) {
            return defValue; // the key holds another type
        }
    }

    public long getLong(String key, long defValue) {
        try {
            return prefs.getLong(key, defValue);
        } catch (ClassCastException e) {
            return defValue; // the key holds another type
        }
    }

    public String getString(String key, String defValue) {
        try {
            return prefs.getString(key, defValue);
        } catch (ClassCastException e) {
            return defValue; // the key holds another type
        }
    }
}
