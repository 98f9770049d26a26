/*
 * Holds a b instance that EventReporter.reportBackupEndcard has already given its fixed label and
 * seconds value; build() hands back that same object and adds nothing.
 */
package ad.report.task;

import ad.report.task.event.ReportEvent;

import com.bytedance.sdk.openadsdk.h.a.b;

public class BackupEndcardTask implements ReportTask {
    public final EventReporter reporter;
    public final b event;

    public BackupEndcardTask(EventReporter reporter, b event) {
        this.reporter = reporter;
        this.event = event;
    }

    @Override
    public ReportEvent build() throws Exception {
        return event;
    }
}
