/*
 * Runs on EventReporter's pool. It enqueues a NoRegCreativeResultTask only when checkAndMarkRecord
 * reports a change for the event's key with flag 0. Repeats are therefore dropped until a call
 * with flag 1 changes the stored value.
 */
package ad.report.task;

import ad.reward.view.AdRuntime;

import com.bytedance.sdk.openadsdk.h.a.b;

public class NoRegCreativeTask implements Runnable {
    public final EventReporter reporter;
    public final b event;

    public NoRegCreativeTask(EventReporter reporter, b event) {
        this.reporter = reporter;
        this.event = event;
    }

    @Override
    public void run() {
        if (!EventReporter.isNullEvent(reporter, event)) {
            String key = event.O00000o();
            if (EventReporter.shouldRecord(reporter, key, 0)) {
                event.O000000o("no_reg_creative");
                AdRuntime.getNetworkManager().enqueue(new NoRegCreativeResultTask(this));
            }
        }
    }
}
