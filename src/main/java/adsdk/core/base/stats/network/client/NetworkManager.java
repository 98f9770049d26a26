/*
 * Takes report tasks, each marked as batched or not.
 */
package adsdk.core.base.stats.network.client;

import ad.report.task.ReportTask;

public interface NetworkManager {
    void enqueue(ReportTask task);

    void enqueue(ReportTask task, boolean batch);
}
