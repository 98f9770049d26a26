package app.permission.core.request;

import java.util.List;

/** The permissions of a request still to be explained to the user. */
public class PermissionDetail {
    public final List<String> permissions;

    public PermissionDetail(List<String> permissions) {
        this.permissions = permissions;
    }
}
