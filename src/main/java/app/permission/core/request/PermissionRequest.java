package app.permission.core.request;

import java.util.List;

/** The permissions one request asks for. */
public class PermissionRequest {
    public final List<String> permissions;

    public PermissionRequest(List<String> permissions) {
        this.permissions = permissions;
    }
}
