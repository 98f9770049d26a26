/*
 * Writes debug messages to the Android log under the given tag.
 */
package ad.sdk.impl.base.log;

import android.util.Log;

public class Logger {
    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
