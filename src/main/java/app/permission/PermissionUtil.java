package app.permission;

import O00000o0.O0000o0O.O000000o.O000O0Oo;
import O00000o0.O0000o0O.O000000o.O000O0oO;
import androidx.core.content.ContextCompat;

import android.content.Context;

public class PermissionUtil {
    public static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == 0;
    }

    public static PermissionBuilder createRequestFromFragment(O000O0Oo source) {
        return new PermissionBuilder(source);
    }

    public static PermissionBuilder createRequest(O000O0oO source) {
        return new PermissionBuilder(source);
    }
}
