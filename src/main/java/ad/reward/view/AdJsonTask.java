/*
 * Holds a q, a JSON object and a string tag so that q.O000000o receives all three later, on
 * whichever thread runs this task.
 */
package ad.reward.view;

import com.bytedance.sdk.openadsdk.core.q;

import org.json.JSONObject;

public class AdJsonTask implements Runnable {

    public final q core;
    public final JSONObject json;
    public final String tag;

    public AdJsonTask(q core, JSONObject json, String tag) {
        this.core = core;
        this.json = json;
        this.tag = tag;
    }

    @Override
    public void run() {
        q.O000000o(core, json, tag);
    }
}
