/*
 * Static entry points for runtime permissions: a granted check through ContextCompat, and
 * factories that wrap a fragment or activity in a new PermissionBuilder.
 */
package app.permission;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.core.content.ContextCompat;

import android.content.Context;

public class PermissionUtil {
    public static boolean checkPermission(Context context, String permission) {
        // Zero is PackageManager.PERMISSION_GRANTED, so any other result gives false.
        return ContextCompat.checkSelfPermission(context, permission) == 0;
    }

    public static PermissionBuilder createRequestFromFragment(Fragment source) {
        return new PermissionBuilder(source);
    }

    public static PermissionBuilder createRequest(FragmentActivity source) {
        return new PermissionBuilder(source);
    }
}
