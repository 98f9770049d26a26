/*
 * Copies ad materials on a shared two-thread pool. download queues a task that, for a file: URL,
 * copies the source file to the task's target and then runs onDone on the pool thread. Any other
 * scheme copies nothing but still runs onDone, and any failure skips onDone.
 */
package ad.sdk.base.core.download;

import ad.reward.view.AdRuntime;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads ad materials. Only file: sources are copied; nothing is fetched from outside this
 * machine.
 */
public class DownloadManager {
    public static final DownloadManager instance = new DownloadManager();
    public final ExecutorService executor = Executors.newFixedThreadPool(2);

    public static DownloadManager getInstance() {
        return instance;
    }

    public DownloadManager getDownloader() {
        return this;
    }

    public void download(DownloadTask task, int priority, int width, int height, Runnable onDone) {
        executor.execute(() -> {
            try {
                URI uri = URI.create(task.url);
                if ("file".equals(uri.getScheme())) {
                    File target = new File(task.fileName);
                    // A relative name lands under the app cache's tt_materials folder, e.g.
                    // "a.mp4" becomes <cache>/tt_materials/a.mp4, while an absolute path is kept.
                    if (!target.isAbsolute()) target = new File(AdRuntime.getAppContext().getCacheDir(), "tt_materials/" + task.fileName);
                    if (target.getParentFile() != null) target.getParentFile().mkdirs();
                    try (InputStream in = new FileInputStream(new File(uri)); OutputStream out = new FileOutputStream(target)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                    }
                }
            } catch (Throwable ignored) {
                // Bad URI syntax, a missing source or a write error all end here, so onDone is not
                // run.
                return;
            }
            if (onDone != null) onDone.run();
        });
    }
}
