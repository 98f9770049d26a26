/*
 * Wraps one private SharedPreferences file with typed put and get overloads; create picks the file
 * by name and falls back to a default name when the name is null or empty.
 */
package ad.openad.sdk.base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/** Key-value settings of the SDK in one preferences file. */
public class KvStoreProvider {
    public final SharedPreferences prefs;

    public KvStoreProvider(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static KvStoreProvider create(String name, Context context) {
        return new KvStoreProvider(context.getSharedPreferences(TextUtils.isEmpty(name) ? "tt_sdk_settings" : name, Context.MODE_PRIVATE));
    }

    /**
     * Each put applies its own editor, so every write is asynchronous and covers a single key.
     */
    public void put(String key, String value) { prefs.edit().putString(key, value).apply(); }

    public void put(String key, boolean value) { prefs.edit().putBoolean(key, value).apply(); }

    public void put(String key, int value) { prefs.edit().putInt(key, value).apply(); }

    public String get(String key, String def) { return prefs.getString(key, def); }

    public boolean get(String key, boolean def) { return prefs.getBoolean(key, def); }

    public int get(String key, int def) { return prefs.getInt(key, def); }
}
