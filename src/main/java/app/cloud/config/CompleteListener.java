/*
 * Logs, under the manager's tag, whether a fetch task finished successfully, and takes no further
 * action. attachListeners pairs it with FetchFailureListener.
 */
package app.cloud.config;

import app.util.LogUtils;
import app.core.common.StringDecryptor;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class CompleteListener implements OnCompleteListener<Boolean> {
    public final CloudConfigManager manager;

    public CompleteListener(final CloudConfigManager manager) {
        this.manager = manager;
    }

    public void onComplete(final Task<Boolean> task) {
        // Failed and cancelled tasks both report isSuccessful as false, so both take the second
        // branch.
        if (task.isSuccessful()) {
            LogUtils.debug(CloudConfigManager.getTag(this.manager), StringDecryptor.decrypt(""));
        } else {
            LogUtils.debug(CloudConfigManager.getTag(this.manager), StringDecryptor.decrypt(""));
        }
    }
}
