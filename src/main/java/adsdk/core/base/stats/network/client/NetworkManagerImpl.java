/*
 * Work runs on one executor thread, so tasks are built one at a time in the order they were
 * queued. Results go into a CopyOnWriteArrayList, which readers can iterate while the worker adds
 * to it. DebugNetworkManager bypasses the executor by calling send directly.
 */
package adsdk.core.base.stats.network.client;

import ad.report.task.ReportTask;
import ad.report.task.event.ReportEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Builds each queued report on a worker thread and puts it in the outbox. The report endpoint is
 * not reached from here; the outbox is what would be uploaded.
 */
public class NetworkManagerImpl implements NetworkManager {
    public static final NetworkManagerImpl instance = new NetworkManagerImpl();
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final List<StatsEvent> outbox = new CopyOnWriteArrayList<>();

    public static NetworkManagerImpl getInstance() {
        return instance;
    }

    @Override
    public void enqueue(ReportTask task) {
        // The one-argument form treats the task as batched.
        enqueue(task, true);
    }

    @Override
    public void enqueue(ReportTask task, boolean batch) {
        // A null task is dropped before it reaches the executor.
        if (task == null) return;
        executor.execute(() -> send(task, batch));
    }

    public void send(ReportTask task, boolean batch) {
        // Any Throwable from build is swallowed, so a failing task adds nothing to the outbox.
        try {
            ReportEvent event = task.build();
            // A null event from build is skipped as well.
            if (event != null) {
                outbox.add(new StatsEvent(event, batch));
            }
        } catch (Throwable ignored) {
        }
    }

    public static class StatsEvent {
        public final ReportEvent event;
        public final boolean batch;

        public StatsEvent(ReportEvent event, boolean batch) {
            this.event = event;
            this.batch = batch;
        }
    }
}
