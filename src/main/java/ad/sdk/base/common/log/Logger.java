/*
 * Writes debug and info lines straight to the Android log, with no switch of its own, unlike
 * Logger2.
 */
package ad.sdk.base.common.log;

import android.util.Log;

public class Logger {
    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }
}
