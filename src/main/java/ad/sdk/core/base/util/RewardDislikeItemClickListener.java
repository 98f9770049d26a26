package ad.sdk.core.base.util;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * File helpers of the disk cache.
 */
public class RewardDislikeItemClickListener {

    /**
     * Sets the file's time to now; where the file system refuses, rewrites the last byte so it changes.
     */
    public static void setLastModifiedNow(File file) throws IOException {
        if (!file.exists()) return;
        long now = System.currentTimeMillis();
        if (file.setLastModified(now)) return;
        long length = file.length();
        if (length == 0) {
            if (!file.delete() || !file.createNewFile()) throw new IOException("Error recreate zero-size file " + file);
            return;
        }
        RandomAccessFile raf = new RandomAccessFile(file, "rwd");
        try {
            raf.seek(length - 1);
            byte last = raf.readByte();
            raf.seek(length - 1);
            raf.write(last);
        } finally {
            raf.close();
        }
        if (file.lastModified() < now) throw new IOException("Last modified date " + file.lastModified() + " is not set for file " + file);
    }

    /**
     * Files of the directory, least recently used first; empty for a missing directory.
     */
    public static List<File> listFiles(File dir) {
        if (dir == null) return new ArrayList<>();
        File[] files = dir.listFiles();
        if (files == null) return new ArrayList<>();
        List<File> list = new ArrayList<>(Arrays.asList(files));
        Collections.sort(list, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        return list;
    }
}
