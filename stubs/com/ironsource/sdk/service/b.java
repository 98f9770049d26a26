// Stand-in for the ironSource SDK: device data read from the context.
package com.ironsource.sdk.service;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

public class b {
    public static JSONObject a(Context context) throws JSONException {
        JSONObject data = new JSONObject();
        data.put("connectionType", com.ironsource.d.a.a(context));
        data.put("osVersion", Build.VERSION.SDK_INT);
        data.put("packageName", context.getPackageName());
        return data;
    }
}
