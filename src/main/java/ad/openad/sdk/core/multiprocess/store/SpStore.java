/*
 * Reads and writes settings in named preferences files opened in multi-process mode through the
 * AdRuntime app context; put picks the editor method by the value's runtime type.
 */
package ad.openad.sdk.core.multiprocess.store;

import ad.reward.view.AdRuntime;

import android.content.Context;
import android.content.SharedPreferences;

/** Settings shared by the app's processes, one preferences file per name. */
public class SpStore {
    public static SharedPreferences prefs(String file) {
        return AdRuntime.getAppContext().getSharedPreferences(file, Context.MODE_MULTI_PROCESS);
    }

    public static void put(String file, String key, Object value) {
        SharedPreferences.Editor editor = prefs(file).edit();
        // Boolean, Integer and Long keep their types; anything else, such as a Float, is stored as
        // its String form, so reading it back needs getString.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // A null value is written as a null string, which SharedPreferences treats as removing
            // the key.
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        editor.apply();
    }

    public static String getString(String file, String key, String def) {
        return prefs(file).getString(key, def);
    }

    public static boolean getBoolean(String file, String key, boolean def) {
        return prefs(file).getBoolean(key, def);
    }

    public static int getInt(String file, String key, int def) {
        return prefs(file).getInt(key, def);
    }
}
