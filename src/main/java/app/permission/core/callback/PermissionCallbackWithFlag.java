/*
 * Callback that receives a permission request, a list of strings and one boolean flag.
 */
package app.permission.core.callback;

import app.permission.core.request.PermissionRequest;

import java.util.List;

public interface PermissionCallbackWithFlag {
    void onPermissionsResultWithFlag(PermissionRequest permissionRequest, List<String> list, boolean flag);
}
