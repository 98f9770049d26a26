/*
 * Contract for queued work: build() yields the ReportEvent to send, and may throw.
 */
package ad.report.task;

import ad.report.task.event.ReportEvent;

public interface ReportTask<T extends ReportEvent> {
    T build() throws Exception;
}
