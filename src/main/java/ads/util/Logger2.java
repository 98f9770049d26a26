/*
 * Provides static wrappers over android.util.Log that drop every message unless debugEnabled is
 * true. The single-argument forms log under the fixed tag AdSDKLog. The d, info and debug methods
 * only forward to logDebug or logInfo.
 */
package ads.util;

import app.util.PermissionState;

import android.util.Log;

public class Logger2 {

    /**
     * Initialised when the class loads, from PermissionState.cachedValue. Because every method
     * reads it on each call, assigning it later turns all logging on or off.
     */
    public static boolean debugEnabled = "cleartext".equals(PermissionState.cachedValue);

    public static void logDebug(String tag, String message) {
        if (debugEnabled) Log.d(tag, message);
    }

    public static void logInfo(String tag, String message) {
        if (debugEnabled) Log.i(tag, message);
    }

    public static void logInfo(String message) {
        if (debugEnabled) Log.i("AdSDKLog", message);
    }

    public static void logDebug(String message) {
        if (debugEnabled) Log.d("AdSDKLog", message);
    }

    public static void logError(String message) {
        if (debugEnabled) Log.e("AdSDKLog", message);
    }

    public static void logWarn(String tag, String message) {
        if (debugEnabled) Log.w(tag, message);
    }

    public static void d(String tag, String message) {
        logDebug(tag, message);
    }

    public static void info(String tag, String message) {
        logInfo(tag, message);
    }

    public static void debug(String tag, String message) {
        logDebug(tag, message);
    }
}
