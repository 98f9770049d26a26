/*
 * Storage Access Framework helpers. They check for a persisted read grant on a fixed tree URI,
 * rebuild paths from segments, launch an intent with grant flags for a tree URI, and keep the
 * grant that a result returns. The URIs, the intent action, the extra key and the separators all
 * come from decoded constants.
 */
package app.util;

import app.referrer.Strings;
import androidx.documentfile.provider.DocumentFile;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import java.util.List;

public class StoragePermissionUtils {

    /**
     * Computed once at class load, from the external storage directory plus a decoded suffix.
     */
    public static String externalRootPath = Environment.getExternalStorageDirectory().getPath() + Strings.decode("");

    public static boolean hasPersistedUriPermission(Context context) {
        // Below Android 11 (API 30) the check is skipped and reports granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return true;
        }
        try {
            List<UriPermission> permissions = context.getContentResolver().getPersistedUriPermissions();
            for (UriPermission permission : permissions) {
                // Only a read grant whose URI string exactly equals the decoded constant counts;
                // write-only grants and grants on other trees lead to false.
                if (permission.isReadPermission()
                        && permission.getUri().toString().equals(Strings.decode(""))) {
                    return true;
                }
            }
        } catch (Exception exception) {
            // Any exception is logged, and the method falls through to false.
            exception.printStackTrace();
        }
        return false;
    }


    /**
     * Removes every match of a decoded regular expression, splits on another, and rebuilds the
     * path from a decoded prefix plus each non-empty piece preceded by a decoded separator, so
     * empty segments from repeated or trailing separators are dropped.
     */
    public static String normalizePath(String path) {
        String[] subPaths
                = path.replaceAll(Strings.decode(""), "")
                .split(Strings.decode(""));
        StringBuilder normalizedPathBuilder = new StringBuilder(Strings.decode(""));
        for (String subPath : subPaths) {
            if (subPath.length() != 0) {
                normalizedPathBuilder
                        .append(Strings.decode(""))
                        .append(subPath);
            }
        }
        return normalizedPathBuilder.toString();
    }

    @TargetApi(21)
    public static void requestStorageAccess(Activity activity, int requestCode) {
        // DocumentFile is used here only to obtain the tree Uri that goes into the intent extra.
        DocumentFile uriHolder = DocumentFile.fromTreeUri(
                activity,
                Uri.parse(Strings.decode(""))
        );
        Intent intent = new Intent(Strings.decode(""));

        // setFlags replaces any existing flags on the intent instead of adding to them.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
        );
        intent.putExtra(Strings.decode(""), uriHolder.getUri());
        // The Intent returned to the Activity's result callback can be passed to
        // takePersistablePermission to keep the grant.
        activity.startActivityForResult(intent, requestCode);
    }


    public static void takePersistablePermission(Context context, Intent data) {
        // Null data, a null context or a result without a Uri does nothing.
        if (data != null && context != null) {
            Uri uri = data.getData();
            if (uri != null) {
                // Only the read and write bits are kept, because takePersistableUriPermission
                // accepts just those; it throws SecurityException if the grant is not persistable.
                final int takeFlags = data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                context.getContentResolver().takePersistableUriPermission(uri, takeFlags);
            }
        }
    }
}
