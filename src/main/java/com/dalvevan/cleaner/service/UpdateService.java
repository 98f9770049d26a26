/*
 * Bound service that downloads an update APK into the app cache directory, shows download progress
 * in a notification and can launch the system installer. onBind reads the download URL and file
 * name from the intent extras, checks that the target file resolves inside the cache directory,
 * then posts the progress notification and starts a SizeCheckTask thread that reports to an
 * UpdateHandler. Worker classes drive the download through the static forwarders: downloadFile
 * posts what=3 progress messages to a Handler, and installApk hands the finished file to the
 * installer. Clients use the returned UpdateBinder to reach the instance and register an
 * UpdateListener.
 */
package com.dalvevan.cleaner.service;

import com.cleaner.app.IdRes;
import com.cleaner.app.LayoutRes;
import app.referrer.Res;
import app.referrer.Strings;
import app.update.worker.CancelNotificationTask;
import app.update.worker.SizeCheckTask;
import app.update.worker.UpdateHandler;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.RemoteViews;

import com.dalvevan.cleaner.ui.activitys.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateService extends Service {
    /**
     * Static, so the name and the file below are shared by every instance and overwritten on each
     * bind that carries extras.
     */
    public static String apkName = Strings.decode("");
    public static File cacheFile;
    public String url = null;
    public NotificationCompat.Builder builder;
    /**
     * The same id is used for every notify call, so any later update with this id replaces the
     * progress notification instead of adding another one.
     */
    public int NOTIFICATION_ID = 11;
    public NotificationManager notificationManager;
    public Notification notification;
    public RemoteViews rv;
    public Intent mainArsIntent;
    public PendingIntent pendingIntent;
    public UpdateListener updateListener;

    /**
     * Static forwarders take the service as an explicit argument, so helper classes holding a
     * service reference can reach these instance members.
     */
    public static UpdateListener getListener(UpdateService service) {
        return service.updateListener;
    }

    public static void postRetry(UpdateService service) {
        service.postRetry();
    }

    public static void installApk(UpdateService service, File file) {
        service.installApk(file);
    }

    public static long downloadFile(UpdateService service, Handler handler, String downUrl, String fileDir) throws Exception {
        return service.downloadFile(handler, downUrl, fileDir);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Without extras there is nothing to download, so a cancel task is scheduled and a binder
        // is still returned.
        if (intent!=null&&intent.getExtras()!=null){
            url = intent.getExtras().getString(Strings.decode(""));
            apkName = intent.getExtras().getString(Strings.decode(""));

            // The path is built from an extra, so the check below is what stops a name containing
            // "../" from placing the file outside the cache directory.
            cacheFile = new File(getCacheDir().getPath() +Strings.decode("") + apkName +Strings.decode(""));
            if (cacheFile != null && isInCacheDir(cacheFile)) {
                showNotification();

                startDownload();
            }
        }else {
            postRetry();
        }

        return new UpdateBinder();
    }

    public final void postRetry(){
        // CancelNotificationTask runs 3000 ms later on the Looper of the calling thread; the
        // no-argument Handler constructor needs that thread to have a Looper.
        new Handler().postDelayed(new CancelNotificationTask(this), 3000L);
    }

    /**
     * Canonical paths resolve "..", "." and symlinks, so only a file strictly under the cache
     * directory passes; the separator suffix rejects a sibling such as "cache2". An IOException
     * counts as outside.
     */
    private boolean isInCacheDir(File file) {
        try {
            String base = getCacheDir().getCanonicalPath();
            String path = file.getCanonicalPath();
            return path.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    public class UpdateBinder extends Binder {
        public UpdateService getService() {
            return UpdateService.this;
        }
    }

    public void setListener(UpdateListener listener) {
        this.updateListener = listener;
    }

    public void startDownload() {
        UpdateHandler updateHandler = new UpdateHandler(this);
        // The empty Message is handed to SizeCheckTask, which fills and sends it through
        // updateHandler from the background thread.
        final Message message = new Message();
        new Thread(new SizeCheckTask(this, updateHandler, message)).start();
    }

    public void showNotification() {
        notificationManager = (NotificationManager)getSystemService(Strings.decode(""));
        builder = new NotificationCompat.Builder(this);
        mainArsIntent = new Intent(this, MainActivity.class);
        mainArsIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        pendingIntent = PendingIntent.getActivity(this, 0, mainArsIntent, 0);

        builder.setWhen(System.currentTimeMillis());
        builder.setContentIntent(pendingIntent);
        // Priority 0 is NotificationCompat's default priority.
        builder.setPriority(0);
        // Ongoing notifications cannot be swiped away while the download runs.
        builder.setOngoing(true);
        builder.setDefaults(64);
        builder.setSmallIcon(Res.ic_launcher_logo);
        rv = new RemoteViews(getPackageName(), LayoutRes.notification_item);
        rv.setImageViewResource(IdRes.image, Res.ic_launcher_logo);
        rv.setTextViewText(IdRes.notificationTitle, Strings.decode(""));
        rv.setTextViewText(IdRes.notificationPercent, Strings.decode(""));
        // Max 100 and start 0 match the 1 to 100 progress values that downloadFile sends.
        rv.setProgressBar(IdRes.notificationProgress, 100, 0, false);
        builder.setContentTitle(Strings.decode(""));
        notification = builder.build();
        // Assigned after build(), so the custom RemoteViews replace the standard content layout.
        notification.contentView = rv;
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    public final void installApk(File file) {
        Intent intent = new Intent(Strings.decode(""));

        if (Build.VERSION.SDK_INT < 24) {
            intent.setDataAndType(Uri.fromFile(file),
                    Strings.decode(""));
        } else {
            Uri uriForFile = FileProvider.getUriForFile(getApplicationContext(),
                    Strings.decode(""), file);
            intent.setDataAndType(uriForFile,
                    Strings.decode(""));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // Required because the activity is started from a Service context rather than from an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public final long downloadFile(Handler handler, String downUrl, String fileDir) throws Exception {
        int downSize = 0;
        HttpURLConnection conn = (HttpURLConnection) new URL(downUrl).openConnection();
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(5000);

        // Returns -1 when the server gives no length; in that case, or below 100 bytes, only the
        // message for the first chunk is sent.
        int downloadFileSize = conn.getContentLength();

        //获取响应码,200为成功,404资源不可用
        if (conn.getResponseCode() == 404) {
            throw new Exception(Strings.decode(""));
        }

        InputStream is = conn.getInputStream();
        // false truncates any partial file left by an earlier attempt.
        FileOutputStream os = new FileOutputStream(fileDir, false);
        byte[] buffer = new byte[1024];
        int len;
        int increase = 0;
        while ((len = is.read(buffer)) != -1) {
            os.write(buffer, 0, len);
            downSize += len;
            // With a 10000-byte file the step is 100 bytes: the first read sends 1, and increase
            // becomes k+1 once downSize reaches (k+1)*100, reaching 100 at 10000 bytes. At most
            // one message goes out per read, so with 1024-byte reads the sent value can trail the
            // real percentage.
            if (increase == 0 || (downloadFileSize >= 100
                    && (downSize / (downloadFileSize / 100) - 1) >= increase)) {
                increase++;
                //将下载进度通过Handler更新到UI中
                Message updateMessage = new Message();
                updateMessage.what = 3;
                updateMessage.arg1 = increase;
                handler.sendMessage(updateMessage);
            }
        }
        if (conn != null) {
            conn.disconnect();
        }
        is.close();
        os.close();
        // Total bytes read; an int counter returned widened to long.
        return downSize;
    }

    public interface UpdateListener {
        void onProgress(int progress);

        void onDownloadDone();
    }
}
