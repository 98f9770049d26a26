/*
 * Second stage of NoRegCreativeTask: build() reads the event through that task, so it sends the
 * same labelled instance.
 */
package ad.report.task;

import ad.report.task.event.ReportEvent;

public class NoRegCreativeResultTask implements ReportTask {
    public final NoRegCreativeTask task;

    public NoRegCreativeResultTask(NoRegCreativeTask task) {
        this.task = task;
    }

    @Override
    public ReportEvent build() throws Exception {
        return task.event;
    }
}
