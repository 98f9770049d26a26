/*
 * Runnable that reports the root view's width, height and alpha. It stores them as a JSON string
 * under "root_view" in the extras map, passes that map and activity fields to e.a, and then calls
 * activity.O000000o().
 */
package ad.landing.ui;

import android.view.View;

import com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.c.e;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RootViewReportTask implements Runnable {

    public final TTBaseVideoActivity activity;
    public final Map extras;
    public final View rootView;

    public RootViewReportTask(TTBaseVideoActivity activity, Map extras, View rootView) {
        this.activity = activity;
        this.extras = extras;
        this.rootView = rootView;
    }

    @Override
    public void run() {
        // getAndSet makes the task one-shot per activity. The first run flips O0000Ooo_3 and
        // proceeds, and every later run returns without reporting or calling O000000o().
        if (activity.O0000Ooo_3.getAndSet(true)) {
            return;
        }
        Map temp = extras;
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("width", rootView.getWidth());
            jsonObject.put("height", rootView.getHeight());
            jsonObject.put("alpha", rootView.getAlpha());

            // A null extras map is replaced by a new HashMap. A non-null map is changed in place,
            // so the caller's map gains the root_view entry.
            if (temp == null)
                temp = new HashMap();
            temp.put("root_view", jsonObject.toString());
        } catch (Throwable ignored) {}
        // If building the JSON throws, the report is still sent with whatever map temp holds,
        // which is null when extras was null.
        e.a(
                activity.O00000Oo,
                activity.O00000o0,
                activity.O000000o,
                temp,
                TTBaseVideoActivity.O00000Oo(activity)
        );
        activity.O000000o();
    }
}
