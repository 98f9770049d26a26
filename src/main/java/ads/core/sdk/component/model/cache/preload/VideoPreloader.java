/*
 * preload queues each item on one shared background thread, so downloads run one at a time, along
 * with other work queued on EXECUTOR. download streams the URL into a side file and renames it
 * over the cache file only when bytes arrived, returning the byte count. The outcome is posted to
 * the main looper as onVideoPreloadSuccess with the size, or as onVideoPreloadFail with code -1.
 */
package ads.core.sdk.component.model.cache.preload;

import android.os.Handler;
import android.os.Looper;

import ads.media.video.player.cache.core.preload.listener.VideoPreloadListener;
import ads.media.video.player.cache.core.preload.model.VideoAdItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads ad videos into their cache files, one at a time; the listener hears on the main thread.
 */
public class VideoPreloader {
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void preload(final VideoAdItem item, final VideoPreloadListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                int size = -1;
                String error = null;
                try {
                    size = download(item.url, item.file);
                } catch (Exception e) {
                    // String.valueOf turns a null exception message into "null", so message stays
                    // non-null and a failure is never taken for a success.
                    error = String.valueOf(e.getMessage());
                }
                final int total = size;
                final String message = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null listener is allowed; the download still runs and fills the cache.
                        if (listener == null) return;
                        if (message == null) {
                            listener.onVideoPreloadSuccess(item, total);
                        } else {
                            listener.onVideoPreloadFail(item, -1, message);
                        }
                    }
                });
            }
        });
    }

    /**
     * Writes the video to a temporary file first, so a broken download never looks cached.
     */
    public static int download(String url, File file) throws Exception {
        // A cached 1048576-byte file returns 1048576 without any request; an empty file is
        // downloaded again.
        if (file.exists() && file.length() > 0) return (int) file.length();
        file.getParentFile().mkdirs();
        File part = new File(file.getPath() + ".part");
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        try {
            int code = conn.getResponseCode();
            // Error statuses throw, so an error body is never written to the cache file.
            if (code >= 400) throw new java.io.IOException("HTTP " + code);
            int total = 0;
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                    total += n;
                }
            }
            if (total == 0 || !part.renameTo(file)) throw new java.io.IOException("empty video");
            return total;
        } finally {
            // After a successful rename the side file no longer exists; after a failure this
            // removes the partial data.
            part.delete();
            conn.disconnect();
        }
    }
}
