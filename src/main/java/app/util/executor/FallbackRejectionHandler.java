/*
 * Takes tasks that a pool rejects and hands each one, with an empty tag, to the TaskExecutor
 * singleton's pool.
 */
package app.util.executor;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public class FallbackRejectionHandler implements RejectedExecutionHandler {
    public final ThreadPoolManager retryPolicy;

    @Override // java.util.concurrent.RejectedExecutionHandler
    public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
        TaskExecutor.getInstance().executeWithoutTag(r);
    }

    public FallbackRejectionHandler(ThreadPoolManager threadPoolManager) {
        this.retryPolicy = threadPoolManager;
    }
}
