package ads.core.sdk.base.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the SDK's background tasks.
 */
public class TaskScheduler {
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /**
     * Hands a task that was waiting (for a network) to the executor.
     */
    public static void cancel(NamedTask task, int priority) {
        if (task != null) EXECUTOR.execute(task);
    }
}
