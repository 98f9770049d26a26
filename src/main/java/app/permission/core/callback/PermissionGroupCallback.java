/*
 * Callback that receives a group result as one boolean and two string lists.
 */
package app.permission.core.callback;

import java.util.List;

public interface PermissionGroupCallback {
    void onGroupResult(boolean flag, List<String> list, List<String> otherList);
}
