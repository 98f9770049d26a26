package app.permission.manifest

import android.Manifest

/** Permissions granted on a settings page rather than through the runtime dialog. */
object ManifestPermissions {
    @JvmStatic
    fun getPermissions(): Set<String> = setOf(
        Manifest.permission.SYSTEM_ALERT_WINDOW,
        Manifest.permission.WRITE_SETTINGS,
        Manifest.permission.MANAGE_EXTERNAL_STORAGE,
        Manifest.permission.REQUEST_INSTALL_PACKAGES,
        Manifest.permission.POST_NOTIFICATIONS,
        Manifest.permission.ACCESS_BACKGROUND_LOCATION,
    )
}
