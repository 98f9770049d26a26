/*
 * Second stage of RegCreativeTask: build() reads the event through that task, so it sends the same
 * labelled instance.
 */
package ad.report.task;

import ad.report.task.event.ReportEvent;

public class RegCreativeResultTask implements ReportTask {
    public final RegCreativeTask task;

    public RegCreativeResultTask(RegCreativeTask task) {
        this.task = task;
    }

    @Override
    public ReportEvent build() throws Exception {
        return task.event;
    }
}
