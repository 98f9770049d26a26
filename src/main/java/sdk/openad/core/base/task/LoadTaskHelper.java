package sdk.openad.core.base.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LoadTaskHelper {
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /**
     * Hands a load task that was waiting (for a network) to the executor.
     */
    public static void cancel(LoadTask task, int priority) {
        if (task != null) EXECUTOR.execute(task);
    }
}
