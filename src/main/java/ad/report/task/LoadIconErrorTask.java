/*
 * Holds the event that EventReporter.reportLoadIconError labelled "load_icon_error". Unlike most
 * sibling tasks, it gets no seconds value there, and build() returns it as is.
 */
package ad.report.task;

import ad.report.task.event.ReportEvent;

import com.bytedance.sdk.openadsdk.h.a.b;

public class LoadIconErrorTask implements ReportTask {
    public final EventReporter reporter;
    public final b event;

    public LoadIconErrorTask(EventReporter reporter, b event) {
        this.reporter = reporter;
        this.event = event;
    }

    @Override
    public ReportEvent build() throws Exception {
        return event;
    }
}
