/*
 * Holds the shared OneClean log tag as a single constant.
 */
package app.core.common.log;

public final class LogTags {
    public static final String TAG = "OneClean";
}
