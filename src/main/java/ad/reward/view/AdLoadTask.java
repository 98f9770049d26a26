/*
 * Captures a q, an AdSlot, an AdListener, an int mode and a Manager.Callback, and passes them in
 * that order to q.O000000o when another thread or executor runs it.
 */
package ad.reward.view;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.core.q;

public class AdLoadTask implements Runnable {

    public final q core;
    public final AdSlot slot;
    public final AdListener listener;
    public final int mode;
    public final Manager.Callback callback;

    public AdLoadTask(q core, AdSlot slot, AdListener listener, int mode, Manager.Callback callback) {
        this.core = core;
        this.slot = slot;
        this.listener = listener;
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public void run() {
        q.O000000o(core, slot, listener, mode, callback);
    }
}
