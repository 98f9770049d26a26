/*
 * Writes an error-level message to the Android log under the given tag.
 */
package ad.openad.sdk.base.utils;

import android.util.Log;

public class Logger2 {
    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
