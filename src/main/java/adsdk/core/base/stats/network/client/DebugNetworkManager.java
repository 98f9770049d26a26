package adsdk.core.base.stats.network.client;

import ad.report.task.ReportTask;

/** Test-mode network: builds reports on the calling thread into the outbox. */
public class DebugNetworkManager extends NetworkManagerImpl {
    @Override
    public void enqueue(ReportTask task, boolean batch) {
        if (task != null) send(task, batch);
    }
}
