/*
 * Logs the exception message of a failed fetch started by attachListeners. Unlike FailureListener,
 * it schedules no retry.
 */
package app.cloud.config;

import app.util.LogUtils;
import app.core.common.StringDecryptor;

import com.google.android.gms.tasks.OnFailureListener;

public class FetchFailureListener implements OnFailureListener {
    public final CloudConfigManager manager;

    public FetchFailureListener(final CloudConfigManager manager) {
        this.manager = manager;
    }

    public void onFailure(final Exception e) {
        // A null message is concatenated as the text "null".
        LogUtils.debug(CloudConfigManager.getTag(this.manager), StringDecryptor.decrypt("") + e.getMessage());
    }
}
