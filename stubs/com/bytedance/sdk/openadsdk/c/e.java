// Stand-in for Pangle SDK: the ad event log; each call is kept as one event on this machine.
package com.bytedance.sdk.openadsdk.c;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class e {
    public static final List<JSONObject> events = new ArrayList<>();

    public static synchronized void log(String label, Object ad, String tag, Object value) {
        JSONObject event = new JSONObject();
        try {
            event.put("label", label);
            event.put("tag", tag);
            event.put("ad", String.valueOf(ad));
            event.put("value", value == null ? null : String.valueOf(value));
        } catch (Throwable ignored) {
        }
        // Events stay in this process's memory, capped at 500 with the oldest dropped first, and
        // otherwise only reach logcat, whereas Pangle's event log sends them to its servers.
        if (events.size() >= 500) events.remove(0);
        events.add(event);
        Log.d("AdEvent", event.toString());
    }

    // material created
    public static void O000000o(Object ad) { log("create", ad, null, null); }

    public static void O000000o(Object ad, String tag, long duration) { log("load_ad_duration", ad, tag, duration); }

    public static void O000000o(Context ctx, Object ad, String tag) { log("open_url", ad, tag, null); }

    public static void O000000o(Context ctx, Object ad, String tag, long duration, boolean success) { log(success ? "load_finish" : "load_fail", ad, tag, duration); }

    public static void O000000o(Context ctx, Object ad, String tag, String label, Object a, Object b, Object extra, Object other) { log(label, ad, tag, extra); }

    public static void O00000Oo(Context ctx, Object ad, String tag) { log("landing", ad, tag, null); }

    public static void O00000Oo(Context ctx, Object ad, String tag, String label, Object extra) { log(label, ad, tag, extra); }

    public static void O00000Oo(Context ctx, Object ad, String tag, String label, long duration, Object extra) { log(label, ad, tag, duration + " " + extra); }

    public static void O00000o0(Context ctx, Object ad, String tag) { log("dislike", ad, tag, null); }

    public static void O00000oO(Context ctx, Object ad, String tag, String label, Map<String, Object> extra) { log(label, ad, tag, extra); }

    // show
    public static void a(Context ctx, Object ad, String tag, Map<String, Object> extra, Double price) { log("show", ad, tag, price); }

    // load statistics
    public static void a(Object ad, String tag, Map<String, Object> stats) { log("load_ad_time", ad, tag, stats); }

    // show duration
    public static void a(String duration, Object ad, String tag, Object stats) { log("show_time", ad, tag, duration); }

    // material cached
    public static void b(Context ctx, Object ad, String tag, long startTime) { log("load_video_success", ad, tag, System.currentTimeMillis() - startTime); }

    public static void b(Context ctx, Object ad, String tag, Object cacheInfo) { log("load_video_success", ad, tag, cacheInfo); }
}
