/*
 * Handles a failed fetch started by fetchConfig: it logs the exception message and posts a
 * RetryRunnable to the background thread to run 10,000 ms later.
 */
package app.cloud.config;

import app.util.LogUtils;
import app.core.common.StringDecryptor;
import app.device.BackgroundThread;

import com.google.android.gms.tasks.OnFailureListener;

public class FailureListener implements OnFailureListener {
    public final CloudConfigManager manager;

    public FailureListener(final CloudConfigManager manager) {
        this.manager = manager;
    }

    public void onFailure(final Exception e) {
        LogUtils.debug(CloudConfigManager.getTag(this.manager), StringDecryptor.decrypt("") + e.getMessage());
        // The retry holds this listener so it can reach the manager's client. The repeated fetch
        // has no listeners, so it starts no further retry.
        BackgroundThread.postTaskDelayed(new RetryRunnable(this), 10000L);
    }
}
