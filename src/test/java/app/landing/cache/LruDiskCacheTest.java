/*
 * Tests LruDiskCache through SizeCache, a subclass whose trim deletes files from the front of the
 * list it gets until the total fits under a byte limit. touch is called directly, and submitTouch
 * hands the work to the cache's executor; in both cases trim receives the directory's files.
 * SizeCache records each list it is given, so the tests can check order and content.
 */
package app.landing.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LruDiskCacheTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Keeps the directory under maxBytes, dropping least recently touched files first. */
    static class SizeCache extends LruDiskCache {
        final long maxBytes;
        final List<List<File>> trims = new ArrayList<>();

        SizeCache(long maxBytes) {
            this.maxBytes = maxBytes;
        }

        @Override
        public void trim(List<File> list) {
            // The list is copied before any delete, so the record keeps every file that was passed
            // in.
            trims.add(new ArrayList<>(list));
            long size = totalSize(list);
            for (File file : list) {
                // Deletion stops once the total fits. With 300 bytes and a limit of 250, deleting
                // the first 100-byte file leaves 200 and ends the loop.
                if (size <= maxBytes) break;
                size -= file.length();
                file.delete();
            }
        }
    }

    File file(String name, int bytes, long modified) throws Exception {
        File f = folder.newFile(name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[bytes]);
        }
        assertTrue(f.setLastModified(modified));
        return f;
    }

    @Test
    public void touchedFileSurvivesWhileTheLeastRecentlyUsedIsTrimmed() throws Exception {
        long now = System.currentTimeMillis();
        // a is the oldest and c the newest; touching a makes b the least recently used.
        File a = file("a", 100, now - 30000);
        File b = file("b", 100, now - 20000);
        File c = file("c", 100, now - 10000);
        SizeCache cache = new SizeCache(250);

        cache.submitTouch(a);
        // The no-op task is queued after the touch, and the test waits up to five seconds for it
        // before checking files.
        cache.executor.submit(() -> null).get(5, TimeUnit.SECONDS);

        assertTrue(a.exists());
        assertFalse(b.exists());
        assertTrue(c.exists());
        assertTrue(a.lastModified() >= c.lastModified());
        // trim got all three files, b first, so b was the only one deleted.
        assertEquals(3, cache.trims.get(0).size());
        assertEquals(b, cache.trims.get(0).get(0));
    }

    @Test
    public void missingFileStillTrimsItsDirectoryAndEmptyListsSumToZero() throws Exception {
        SizeCache cache = new SizeCache(0);
        // A missing file still leads to one trim call, which gets the directory's files; the
        // folder is empty, so the list is empty.
        cache.touch(new File(folder.getRoot(), "gone"));
        assertEquals(1, cache.trims.size());
        assertTrue(cache.trims.get(0).isEmpty());
        assertEquals(0, cache.totalSize(new ArrayList<>()));

        // A parent directory that does not exist also gives trim an empty list.
        cache.touch(new File(new File(folder.getRoot(), "nodir"), "x"));
        assertTrue(cache.trims.get(1).isEmpty());
    }
}
