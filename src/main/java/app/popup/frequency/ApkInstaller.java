/*
 * A process-wide singleton keeps the activity and download id between two calls: startDownload
 * enqueues an https apk into the app's external Downloads folder, and a later resumeInstall opens
 * the package installer on the finished file. The id goes back to -1 after the installer opens or
 * clear() runs, so each download opens the installer at most once.
 */
package app.popup.frequency;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

/**
 * Downloads an apk link with the system DownloadManager and opens the installer once it is done.
 */
public class ApkInstaller {
    private static ApkInstaller instance;

    public Activity activity;
    public long downloadId = -1;

    /**
     * Synchronized, so concurrent first calls share one instance.
     */
    public static synchronized ApkInstaller getInstanceLazy() {
        if (instance == null) {
            instance = new ApkInstaller();
        }
        return instance;
    }

    /** Only https links can be downloaded; others are ignored. */
    public void startDownload(Activity activity, String url) {
        this.activity = activity;
        Uri uri = Uri.parse(url);
        // The scheme compare is exact, so http and upper-case schemes are ignored; the activity is
        // stored either way.
        if (!"https".equals(uri.getScheme())) {
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // The file is named after the url's last path segment.
        request.setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment());
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadId = manager.enqueue(request);
    }

    /** Opens the installer when the download has finished; does nothing before. */
    public void resumeInstall() {
        if (activity == null || downloadId < 0) {
            return;
        }
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // getUriForDownloadedFile returns null until the download has succeeded, so an early call
        // returns and keeps the id for a later try.
        Uri file = manager.getUriForDownloadedFile(downloadId);
        if (file == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(file, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        downloadId = -1;
    }

    public void clear() {
        activity = null;
        downloadId = -1;
    }
}
