package app.util;

import android.os.Build;

/** Decides how a path is deleted: on Android 11+ the Android/data tree is reached through SAF only. */
public final class VersionGate {
    public static boolean matchesSdk30Rule(String path) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && path.contains("/Android/data");
    }
}
