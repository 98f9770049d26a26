/*
 * Start, partial-result and end hooks for a permission request, plus getters for its request
 * objects.
 */
package app.permission.core.request;

import java.util.List;

public interface PermissionRequestListener {
    PermissionDetail getDetailRequest();

    PermissionRequest getRequest();

    void onRequestEnd();

    void onRequestPartial(List<String> list);

    void onRequestStart();
}
