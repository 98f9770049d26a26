/*
 * Handles download events on the main looper, so the notification's RemoteViews and the listener
 * are used on the UI thread. Progress refreshes the notification with the percent in arg1. Done
 * cancels the notification, tells the listener and installs the APK from the cache file, and
 * failed hands over to the service's retry.
 */
package app.update.worker;

import com.cleaner.app.IdRes;
import com.dalvevan.cleaner.service.UpdateService;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Download events on the main thread: 3 progress, 2 done (install), 4 failed. */
public class UpdateHandler extends Handler {
    public final UpdateService service;

    public UpdateHandler(UpdateService service) {
        // Binding to the main looper makes handleMessage run on the UI thread, whatever thread
        // sent the message.
        super(Looper.getMainLooper());
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 3:
                // arg1 is a percent against a maximum of 100, so 42 fills the bar to 42 and shows
                // "42%".
                service.rv.setProgressBar(IdRes.notificationProgress, 100, msg.arg1, false);
                service.rv.setTextViewText(IdRes.notificationPercent, msg.arg1 + "%");
                service.notificationManager.notify(service.NOTIFICATION_ID, service.notification);
                if (UpdateService.getListener(service) != null) {
                    UpdateService.getListener(service).onProgress(msg.arg1);
                }
                return;
            case 2:
                // The notification is removed before installApk, so the install starts with no
                // progress notification left.
                service.notificationManager.cancel(service.NOTIFICATION_ID);
                if (UpdateService.getListener(service) != null) {
                    UpdateService.getListener(service).onDownloadDone();
                }
                UpdateService.installApk(service, UpdateService.cacheFile);
                return;
            case 4:
                UpdateService.postRetry(service);
                return;
            default:
        }
    }
}
