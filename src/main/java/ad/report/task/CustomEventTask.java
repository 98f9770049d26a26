/*
 * Holds the event that EventReporter.reportCustomEvent built from a nonempty name and a non-null
 * JSON object; build() returns that stored instance untouched.
 */
package ad.report.task;

import ad.report.task.event.ReportEvent;

import com.bytedance.sdk.openadsdk.h.a.b;

public class CustomEventTask implements ReportTask {
    public final EventReporter reporter;
    public final b event;

    public CustomEventTask(EventReporter reporter, b event) {
        this.reporter = reporter;
        this.event = event;
    }

    @Override
    public ReportEvent build() throws Exception {
        return event;
    }
}
