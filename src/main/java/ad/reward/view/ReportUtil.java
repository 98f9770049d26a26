package ad.reward.view;

import android.content.Context;

import com.bytedance.sdk.openadsdk.c.e;

import org.json.JSONObject;

/** Reports the log part of an ad answer. */
public class ReportUtil {
    public static void report(Context context, JSONObject log) {
        if (log == null || log.length() == 0) return;
        e.O00000Oo(context, null, null, "load_log", log);
    }
}
