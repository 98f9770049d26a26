package app.permission;

import lib.compat.content.ContextHelper;
import lib.ui.host.ActivityPermissionSource;
import lib.ui.host.FragmentPermissionSource;

import android.content.Context;

public class PermissionUtil {
    public static boolean checkPermission(Context context, String permission) {
        return ContextHelper.checkSelfPermission(context, permission) == 0;
    }

    public static PermissionBuilder createRequestFromFragment(FragmentPermissionSource source) {
        return new PermissionBuilder(source);
    }

    public static PermissionBuilder createRequest(ActivityPermissionSource source) {
        return new PermissionBuilder(source);
    }
}
