/*
 * Writes errors to Logcat, under the tag TTAdSdk or under a tag the caller gives.
 */
package adsdk.open.ad.base.utils;

import android.util.Log;

public class Logger2 {
    public static void logError(String msg) {
        Log.e("TTAdSdk", msg);
    }

    public static void logError(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
