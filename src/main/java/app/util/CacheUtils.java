/*
 * Deletes the app's cache directories: the internal one on every call, and the external one only
 * when the storage state equals a decoded constant. Any exception is logged instead of thrown.
 */
package app.util;

import app.referrer.Strings;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class CacheUtils {
    public static void clearAppCache(Context context) {
        try {
            // 清除内部存储上的缓存文件
            deleteRecursive(context.getCacheDir());

            // 视外部存储状态，清除外部存储上的缓存文件
            if (Environment.getExternalStorageState().equals(Strings.decode(""))) {
                deleteRecursive(context.getExternalCacheDir());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Depth-first: children are deleted before their directory, and the first failure stops the
     * walk and returns false, leaving the remaining entries in place. Null input returns false,
     * and a plain file is simply deleted. The root directory itself is removed too.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            // list() returns null on an I/O error; deleting the directory is still attempted, and
            // it fails if the directory is not empty.
            if (children != null) {
                for (int i = 0; i < children.length; i++) {
                    boolean success = deleteRecursive(new File(fileOrDirectory, children[i]));
                    if (!success) {
                        return false;
                    }
                }
            }
        }
        return fileOrDirectory != null && fileOrDirectory.delete();
    }
}
