/*
 * Callback that receives a permission detail object together with a list of strings.
 */
package app.permission.core.callback;

import app.permission.core.request.PermissionDetail;

import java.util.List;

public interface PermissionDetailCallback {
    void onPermissionDetailResult(PermissionDetail permissionDetail, List<String> list);
}
