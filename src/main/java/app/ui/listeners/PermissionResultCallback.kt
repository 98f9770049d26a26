package app.ui.listeners

import android.os.Bundle
import app.permission.core.callback.PermissionGroupCallback

object PermissionResultCallback : PermissionGroupCallback {

    override fun onGroupResult(
        allGranted: Boolean,
        grantedPermissions: List<String>,
        deniedPermissions: List<String>
    ) {
        // The result is not used; only an empty bundle is created
        Bundle()
    }

}
