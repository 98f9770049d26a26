// Stand-in for the ironSource SDK: logger writing to android.util.Log.
package com.ironsource.sdk.utils;

import android.util.Log;

public class Logger {
    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
