// Stand-in for the ironSource SDK: stores the last offerwall credit time stamp per app key and user.
package com.ironsource.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class b {
    private static final b INSTANCE = new b();
    public SharedPreferences O000000o;

    public static b a() {
        return INSTANCE;
    }

    public static void a(Context context) {
        INSTANCE.O000000o = context.getApplicationContext().getSharedPreferences("ironsource_credits", Context.MODE_PRIVATE);
    }

    // False when storage is not set up or the write fails.
    public boolean a(String timestamp, String appKey, String userId) {
        if (this.O000000o == null || appKey == null || userId == null) {
            return false;
        }
        return this.O000000o.edit().putString(appKey + "_" + userId, timestamp).commit();
    }
}
