/*
 * Cancels the update service's download notification when the manager exists, then stops the
 * service whether or not a notification was cancelled.
 */
package app.update.worker;

import com.dalvevan.cleaner.service.UpdateService;

/** Takes the download notification down and ends the service. */
public class CancelNotificationTask implements Runnable {
    public final UpdateService service;

    public CancelNotificationTask(UpdateService service) {
        this.service = service;
    }

    @Override
    public void run() {
        if (service.notificationManager != null) {
            service.notificationManager.cancel(service.NOTIFICATION_ID);
        }
        service.stopSelf();
    }
}
