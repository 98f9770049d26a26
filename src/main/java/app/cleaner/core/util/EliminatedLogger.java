/*
 * Writes debug messages through LogUtils under the fixed IncreaseSpeed tag.
 */
package app.cleaner.core.util;

import app.util.LogUtils;

public final class EliminatedLogger {
    public static void d(String message) {
        LogUtils.debug("IncreaseSpeed", message);
    }
}
