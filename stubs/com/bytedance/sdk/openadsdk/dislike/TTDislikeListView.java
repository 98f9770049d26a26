// Stand-in for Pangle SDK: the dislike reasons list; its statics hold the entries shared between processes.
package com.bytedance.sdk.openadsdk.dislike;

import android.content.Context;
import android.widget.ListView;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TTDislikeListView extends ListView {
    public static final Map<String, Object> shared = new ConcurrentHashMap<>();

    public TTDislikeListView(Context context) {
        super(context);
    }

    public static void O000000o(int type, String key, Object entry) {
        shared.put(type + ":" + key, entry);
    }

    public static Object get(int type, String key) {
        return shared.get(type + ":" + key);
    }

    public static void O000000o(int type, String key) {
        shared.remove(type + ":" + key);
    }
}
