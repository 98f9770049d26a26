/*
 * Holds the event that EventReporter.reportExpressRender has already labelled "express_ad_render"
 * and stamped with seconds; build() returns it unchanged.
 */
package ad.report.task;

import ad.report.task.event.ReportEvent;

import com.bytedance.sdk.openadsdk.h.a.b;

public class ExpressRenderTask implements ReportTask {
    public final EventReporter reporter;
    public final b event;

    public ExpressRenderTask(EventReporter reporter, b event) {
        this.reporter = reporter;
        this.event = event;
    }

    @Override
    public ReportEvent build() throws Exception {
        return event;
    }
}
