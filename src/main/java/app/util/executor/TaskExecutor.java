/*
 * Lazily created singleton pool that runs tasks under a tag and keeps the last tag in a field. The
 * pool is built on the first execute call. execute and executeWithoutTag share the instance lock,
 * so only one submission happens at a time.
 */
package app.util.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor<T> {
    public static ThreadFactory threadFactory = new SimpleThreadFactory();
    public final int corePoolSize = Integer.MAX_VALUE;
    public ExecutorService executor;
    public final long keepAliveSeconds = 30;
    public String lastTag;
    public final int maxPoolSize = 5;
    public LinkedBlockingQueue<Runnable> workQueue = null;

    /**
     * The holder class is initialized on the first getInstance call, and class initialization
     * makes creating the single instance thread-safe.
     */
    private static class Holder {
        public static TaskExecutor INSTANCE = new TaskExecutor();

        public static TaskExecutor getInstance() {
            return INSTANCE;
        }
    }

    public static TaskExecutor getInstance() {
        return Holder.getInstance();
    }

    // Creates the shared pool on first use
    public final void ensureExecutor() {
        if (this.executor == null) {
            this.workQueue = new LinkedBlockingQueue<>(Integer.MAX_VALUE);
            // Five core threads, ten at most, and a 30-second idle timeout. With this queue,
            // threads beyond five start only once it holds Integer.MAX_VALUE tasks.
            ThreadPoolExecutor pool = new ThreadPoolExecutor(5, 10, 30, TimeUnit.SECONDS, this.workQueue, threadFactory);
            // Core threads also time out, so an idle pool ends up with no threads.
            pool.allowCoreThreadTimeOut(true);
            this.executor = pool;
        }
    }

    public synchronized void execute(String tag, Runnable runnable) {
        ensureExecutor();
        this.lastTag = tag;
        if (runnable != null) {
            try {
                // Any exception from submission, such as a rejection, is swallowed and the task is
                // dropped.
                this.executor.execute(runnable);
            } catch (Exception e) {
            }
        }
    }

    public synchronized void executeWithoutTag(Runnable runnable) {
        this.lastTag = "";
        execute(this.lastTag, runnable);
    }
}
