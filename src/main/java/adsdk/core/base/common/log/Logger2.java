/*
 * Passes info and error messages on to Android's Log with the caller's tag.
 */
package adsdk.core.base.common.log;

import android.util.Log;

public class Logger2 {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
