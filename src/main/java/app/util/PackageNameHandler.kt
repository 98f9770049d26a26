/*
 * Asks ActivityManager, reached through the base application context, to kill the background
 * processes of the given package.
 */
package app.util

import android.app.ActivityManager
import android.content.Context
import com.special.base.application.BaseApplication

object PackageNameHandler {
    /** Stops the package's background processes (the boost). */
    fun handle(packageName: String) {
        val am = BaseApplication.getContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        am.killBackgroundProcesses(packageName)
    }
}
