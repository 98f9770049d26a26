/*
 * Decides whether the app is in the foreground by looking for its own process, matched by package
 * name, among the running processes that have foreground importance.
 */
package app.util

import android.app.ActivityManager
import android.content.Context
import app.core.BaseApplication2

object ActivityTracker {
    /** True while the app's process runs in front of the user. */
    @JvmStatic
    fun isAppForeground(): Boolean {
        val context = BaseApplication2.instance
        // A missing ActivityManager or process list counts as not in the foreground.
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager? ?: return false
        val processes = am.runningAppProcesses ?: return false
        return processes.any {
            it.processName == context.packageName &&
                    it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        }
    }
}
