/*
 * Base class for a disk cache whose eviction the subclass decides. Touching a file sets its
 * modification time to now, then passes the files that RewardDislikeItemClickListener.listFiles
 * returns for the parent directory to the subclass's trim. submitTouch runs each touch on one
 * background thread, so touches run one at a time in the order they were submitted. totalSize lets
 * subclasses sum file lengths when trimming.
 */
package app.landing.cache;

import ad.sdk.core.base.log.Logger2;
import ad.sdk.core.base.util.RewardDislikeItemClickListener;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class LruDiskCache {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void touchFile(LruDiskCache cache, File file) throws IOException {
        cache.touch(file);
    }

    public abstract void trim(List<File> list);

    // Refreshes the file's timestamp, then lets the subclass trim the files of its directory
    public final void touch(File file) throws IOException {
        // A failure to update the timestamp is logged and swallowed, so trimming still runs.
        try {
            RewardDislikeItemClickListener.setLastModifiedNow(file);
        } catch (Throwable th) {
            Logger2.error("LruDiskFile", "setLastModifiedNowError", th);
        }
        trim(RewardDislikeItemClickListener.listFiles(file.getParentFile()));
    }

    public void submitTouch(File file) throws IOException {
        // The returned Future is dropped, so an exception thrown by the touch never reaches the
        // caller.
        this.executor.submit(new TouchTask(file, null));
    }

    public long totalSize(List<File> list) {
        // Adds up the lengths in bytes. An empty list gives 0.
        long j = 0;
        for (File file : list) {
            j += file.length();
        }
        return j;
    }

    private class TouchTask implements Callable<Void> {
        public final File file;

        /**
         * The tag argument is ignored.
         */
        public TouchTask(File file, CacheEntryTag tag) {
            this(file);
        }

        public TouchTask(File file) {
            this.file = file;
        }

        public Void execute() throws Exception {
            LruDiskCache.touchFile(LruDiskCache.this, this.file);
            return null;
        }

        @Override
        public Void call() throws Exception {
            return execute();
        }
    }
}
