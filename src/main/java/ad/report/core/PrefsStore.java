/*
 * Lazily creates one shared store over a private preferences file, using double-checked locking,
 * and reads and writes int values in it.
 */
package ad.report.core;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {
    public static volatile PrefsStore instance;
    public final SharedPreferences prefs;

    public PrefsStore(Context context) {
        this.prefs = context.getSharedPreferences("tt_sdk_report", Context.MODE_PRIVATE);
    }

    public static PrefsStore getInstance(Context context) {
        if (instance == null) {
            synchronized (PrefsStore.class) {
                if (instance == null) {
                    // Only the first caller's context is used, and later contexts are ignored; the
                    // volatile field makes the published instance visible to other threads.
                    instance = new PrefsStore(context);
                }
            }
        }
        return instance;
    }

    public int getInt(String key, int def) {
        return prefs.getInt(key, def);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }
}
