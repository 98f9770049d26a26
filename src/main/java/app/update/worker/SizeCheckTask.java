/*
 * Runs the download for the update service and writes the outcome into the message's what code,
 * which UpdateHandler reads as done or failed. The message then goes to the given handler.
 */
package app.update.worker;

import com.dalvevan.cleaner.service.UpdateService;

import android.os.Handler;
import android.os.Message;

/** Downloads the APK into the cache file, then reports done (2) or failed (4). */
public class SizeCheckTask implements Runnable {
    public final UpdateService service;
    public final Handler handler;
    public final Message message;

    public SizeCheckTask(UpdateService service, Handler handler, Message message) {
        this.service = service;
        this.handler = handler;
        this.message = message;
    }

    @Override
    public void run() {
        try {
            long size = UpdateService.downloadFile(service, handler, service.url, UpdateService.cacheFile.getPath());
            // A size of 0 or less counts as a failure, the same as an exception, so an empty
            // download also gives 4.
            message.what = size > 0 ? 2 : 4;
        } catch (Exception e) {
            message.what = 4;
        }
        // The message is sent after either branch, so a failure is reported too.
        handler.sendMessage(message);
    }
}
