/*
 * Thin static wrappers over android.util.Log. The methods that take a tag log at debug, info,
 * error, verbose or warn under the caller's tag, and the others use the fixed LogUtils tag.
 * Messages go through String.valueOf, so a null message is logged as "null".
 */
package app.util;

import android.util.Log;

public final class LogUtils {
    private static final String TAG = "LogUtils";

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void logVerbose(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void logWarn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void logDebug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void logInfo(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    /**
     * The throwable's text becomes the message, and passing the throwable as well adds its stack
     * trace.
     */
    public static void logError(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }
}
