package apps;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import app.referrer.MainApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads one junk group off the main thread. Group 0 is the running user apps (label, icon, APK
 * size); the other groups have no per-app entries.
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
        if (group != 0) {
            return list;
        }
        PackageManager pm = context.getPackageManager();
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || info.packageName.equals(context.getPackageName())) {
                continue;
            }
            long size = info.sourceDir == null ? 0 : new File(info.sourceDir).length();
            AppInfo app = new AppInfo(info.packageName, pm.getApplicationLabel(info).toString(), pm.getApplicationIcon(info), size);
            app.setTag(app.label);
            list.add(app);
        }
        return list;
    }
}
