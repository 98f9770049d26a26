package app.ui.listeners

import android.os.Bundle
import O00000o.O0000ooo.O000000o.O000000o.O00000o_2

object PermissionResultCallback : O00000o_2 {

    override fun O000000o(
        allGranted: Boolean,
        grantedPermissions: List<String>,
        deniedPermissions: List<String>
    ) {
        // The result is not used; only an empty bundle is created
        Bundle()
    }

}
