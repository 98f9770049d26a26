/*
 * Most methods are aliases: debug and log go to d, info and logInfo go to i, and logError with a
 * throwable and logThrowable go to error, so each one checks enabled once before writing. log(msg)
 * uses the tag "Logger", and logFormat prints its arguments as one array string, e.g. {1, "a"} as
 * "[1, a]".
 */
package ad.sdk.core.base.log;

import android.util.Log;

/**
 * SDK log; logs only while enabled is true.
 */
public class Logger2 {
    /**
     * Starts false, so no method writes anything until a caller sets it.
     */
    public static boolean enabled;

    public static void d(String tag, String msg) {
        if (enabled) Log.d(tag, msg);
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (enabled) Log.i(tag, msg);
    }

    public static void info(String tag, String msg) {
        i(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        i(tag, msg);
    }

    public static void logError(String tag, String msg) {
        if (enabled) Log.e(tag, msg);
    }

    public static void logError(String tag, String msg, Throwable th) {
        error(tag, msg, th);
    }

    public static void error(String tag, String msg, Throwable th) {
        if (enabled) Log.e(tag, msg, th);
    }

    public static void log(String msg) {
        d("Logger", msg);
    }

    public static void logThrowable(String tag, String msg, Throwable th) {
        error(tag, msg, th);
    }

    public static void logFormat(String tag, Object[] args) {
        if (enabled) Log.d(tag, java.util.Arrays.toString(args));
    }
}
