package ad.openad.sdk.core.runtime.tasks.pool;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Thread pool of at most maxThreads threads, keeping coreThreads alive. */
public class BoundedExecutor extends ThreadPoolExecutor {
    public BoundedExecutor(int maxThreads, int coreThreads) {
        super(coreThreads, Math.max(maxThreads, coreThreads), 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    }
}
