/*
 * Writes info-level log lines, only while the static enabled flag is set. Each line is prefixed
 * with the file name, line number and method name of a frame taken from the current thread's stack
 * trace.
 */
package app.image;

import app.referrer.Strings;

import android.util.Log;

public class Logger2 {

    /**
     * False by default, so log does nothing until this is set to true.
     */
    public static boolean enabled;

    public static void log(String TAG, String msg) {
        if (enabled) {
            // The frame at index 3 of the trace is the one whose location is reported.
            StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[3];
            Log.i(TAG, buildLogMsg(stackTraceElement, msg));
        }
    }

    /**
     * Appends file name, line number and method name, each followed by a separator from
     * Strings.decode, and then the message.
     */
    public static String buildLogMsg(StackTraceElement stackTraceElement, String message) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(stackTraceElement.getFileName());
        buffer.append(Strings.decode(""));
        buffer.append(stackTraceElement.getLineNumber());
        buffer.append(Strings.decode(""));
        buffer.append(stackTraceElement.getMethodName());
        buffer.append(Strings.decode(""));
        buffer.append(message);
        return buffer.toString();
    }
}
