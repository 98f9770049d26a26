/*
 * Lazily created singleton that hands out a fixed-size pool sized from the processor count, and
 * rebuilds it after shutdown or termination. Tasks the pool rejects go through
 * FallbackRejectionHandler to the TaskExecutor pool.
 */
package app.util.executor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {
    public static volatile ThreadPoolManager instance;
    public static int cpuCount = 0;
    public static long keepAliveMs = 60000;
    public ThreadPoolExecutor executor;
    public final RejectedExecutionHandler rejectionHandler = new FallbackRejectionHandler(this);

    public static ThreadPoolManager getInstance() {
        // Double-checked locking; the volatile field makes the finished instance visible to other
        // threads.
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }
        return instance;
    }

    // Half the processors plus one, at most four; cached after the first call
    public static int getCpuPoolSize() {
        int i = cpuCount;
        if (i != 0) {
            return i;
        }
        // With 8 processors this is min(4, 8/2+1) = 4; with 2 processors it is 2.
        cpuCount = Math.min(4, (Runtime.getRuntime().availableProcessors() / 2) + 1);
        int poolSize = cpuCount;
        return poolSize;
    }

    public ThreadPoolExecutor getExecutor() {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        if (threadPoolExecutor == null || threadPoolExecutor.isShutdown() || this.executor.isTerminated()) {
            // Core and maximum sizes are equal, so the pool never grows past the CPU pool size,
            // and idle threads end after 60000 ms.
            this.executor = new ThreadPoolExecutor(getCpuPoolSize(), getCpuPoolSize(), keepAliveMs, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(Integer.MAX_VALUE), new NamedThreadFactory());
        } else {
            // When an existing pool is reused, its keep-alive is raised to 90000 ms.
            this.executor.setKeepAliveTime(keepAliveMs + 30000, TimeUnit.MILLISECONDS);
        }
        // The rejection handler and core timeout are set again on every call, whether the pool is
        // new or reused.
        this.executor.setRejectedExecutionHandler(this.rejectionHandler);
        this.executor.allowCoreThreadTimeOut(true);
        return this.executor;
    }

    public void execute(Runnable runnable) {
        if (runnable != null) {
            getExecutor().execute(runnable);
        }
    }
}
