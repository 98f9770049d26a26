package app.config

import android.app.WallpaperManager
import app.core.BaseApplication2

object WindowConfig {
    /** The lock screen shows the wallpaper through a transparent window when the device has one. */
    fun useTransparentBackground(): Boolean {
        return try {
            WallpaperManager.getInstance(BaseApplication2.instance).isWallpaperSupported
        } catch (e: Throwable) {
            // No wallpaper service on this device: the window keeps its own colour.
            false
        }
    }
}
