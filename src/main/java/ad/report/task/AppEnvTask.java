/*
 * Wraps a b instance that EventReporter.reportAppEnv has already filled and stamped with a seconds
 * value; build() returns that same object unchanged.
 */
package ad.report.task;

import ad.report.task.event.ReportEvent;

import com.bytedance.sdk.openadsdk.h.a.b;

public class AppEnvTask implements ReportTask {
    public final EventReporter reporter;
    public final b event;

    public AppEnvTask(EventReporter reporter, b event) {
        this.reporter = reporter;
        this.event = event;
    }

    @Override
    public ReportEvent build() throws Exception {
        return event;
    }
}
