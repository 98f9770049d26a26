/*
 * Defers a call to q.O000000o with the stored q and string until some thread or executor runs it.
 */
package ad.reward.view;

import com.bytedance.sdk.openadsdk.core.q;

public class AdEventTask implements Runnable {

    public final q core;
    public final String name;

    public AdEventTask(q core, String name) {
        this.core = core;
        this.name = name;
    }

    @Override
    public void run() {
        q.O000000o(core, name);
    }
}
