/*
 * Runs on the background thread and starts one more fetch through the client of the manager held
 * by the given FailureListener.
 */
package app.cloud.config;

public class RetryRunnable implements Runnable {
    public final FailureListener manager;

    public RetryRunnable(final FailureListener manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        CloudConfigManager.getConfigClient(this.manager.manager).fetch();
    }
}
