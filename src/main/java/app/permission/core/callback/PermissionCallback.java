/*
 * Callback that receives a permission request together with a list of permission strings.
 */
package app.permission.core.callback;

import app.permission.core.request.PermissionRequest;

import java.util.List;

public interface PermissionCallback {
    void onPermissionsResult(PermissionRequest permissionRequest, List<String> list);
}
