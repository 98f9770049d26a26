package apps;

import android.content.Context;
import android.content.UriPermission;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.DocumentsContract;

import app.referrer.MainApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Loads one junk group off the main thread. Group 0 is the running user apps (label, icon, APK
 * size); groups 1-3 (cache junk, temporary files, ad junk) hold each app whose files of that kind
 * the app can reach, with their size.
 */
public class AppLoadTask {
    public interface LoadCallback {
        void onStart();

        void onLoaded(List<AppInfo> list);
    }

    public final int group;
    public final LoadCallback callback;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public AppLoadTask(int group, LoadCallback callback) {
        this.group = group;
        this.callback = callback;
    }

    public void execute() {
        callback.onStart();
        new Thread(() -> {
            List<AppInfo> list = load(MainApplication.getSharedApp());
            handler.post(() -> callback.onLoaded(list));
        }).start();
    }

    public List<AppInfo> load(Context context) {
        List<AppInfo> list = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        // Other apps' files are reached by path in the tree the user granted (Android/data), as the delete step does
        List<File> trees = new ArrayList<>();
        for (UriPermission permission : context.getContentResolver().getPersistedUriPermissions()) {
            String id = DocumentsContract.getTreeDocumentId(permission.getUri());
            trees.add(new File(Environment.getExternalStorageDirectory(), id.substring(id.indexOf(':') + 1)));
        }
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            boolean own = info.packageName.equals(context.getPackageName());
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || (own && group == 0)) {
                continue;
            }
            long size = 0;
            if (group == 0) {
                size = info.sourceDir == null ? 0 : new File(info.sourceDir).length();
            } else if (own) {
                File external = context.getExternalCacheDir();
                size = junkSize(context.getCacheDir(), 1) + junkSize(context.getFilesDir(), 0)
                        + (external == null ? 0 : junkSize(external, 1));
            } else {
                for (File tree : trees) {
                    size += junkSize(new File(tree, info.packageName), 0);
                }
            }
            if (group != 0 && size == 0) {
                continue;
            }
            AppInfo app = new AppInfo(info.packageName, pm.getApplicationLabel(info).toString(), pm.getApplicationIcon(info), size);
            app.setTag(app.label);
            list.add(app);
        }
        return list;
    }

    /**
     * Bytes of this group's files under the path. A name with the word "ad" or "ads" makes ad junk,
     * a .tmp/.temp file or tmp/temp folder temporary files, a cache folder cache junk; what lies in
     * a folder is of its kind unless its own name says more.
     */
    public long junkSize(File file, int kind) {
        String name = file.getName().toLowerCase(Locale.ROOT);
        List<String> words = Arrays.asList(name.split("[^a-z]+"));
        if (words.contains("ad") || words.contains("ads")) {
            kind = 3;
        } else if (name.endsWith(".tmp") || name.endsWith(".temp") || name.equals("tmp") || name.equals("temp")) {
            kind = Math.max(kind, 2);
        } else if (name.equals("cache")) {
            kind = Math.max(kind, 1);
        }
        long size = file.isFile() && kind == group ? file.length() : 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += junkSize(child, kind);
            }
        }
        return size;
    }
}
