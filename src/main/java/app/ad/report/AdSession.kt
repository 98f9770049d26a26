/*
 * Tracks which activity was in front when one ad was shown and clicked, and reports in
 * milliseconds how long the user stayed away after a click. On construction it reads the top
 * task's activity and registers SessionLifecycleCallbacks, which keeps currentActivity up to date
 * and reads the marks map. markShow and markClick record the current activity under fixed keys.
 * finish, also reached through markError, unregisters the callbacks and empties the map, so
 * nothing more is reported after it.
 */
package app.ad.report

import android.app.ActivityManager
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.util.ArrayMap
import app.util.LogUtils

/**
 * Follows the activities around one ad: remembers where it was shown and clicked,
 * and reports how long the user stayed away after a click.
 */
class AdSession(
    private val app: Application,
    adType: String,
    placeId: String,
    internal val listener: ((Long) -> Unit)?) {


    /**
     * Prefix on this session's log lines, built from the ad type and place id.
     */
    internal val tag: String = "$adType[$placeId] -"

    /**
     * Holds at most one mark per key, "show" or "click"; a later mark replaces the earlier one and
     * its start time.
     */
    internal val marks: ArrayMap<String?, MarkInfo> = ArrayMap()
    private val lifecycleCallbacks: SessionLifecycleCallbacks
    /**
     * Null until init reads a top activity or a lifecycle callback sets it; while null, marks are
     * skipped with a warning.
     */
    internal var currentActivity: ComponentName? = null

    fun markClick() {
        LogUtils.debug("session", "$tag mark click ad. cur activity: $currentActivity")
        val name = currentActivity
        if (name != null) {
            marks["click"] = MarkInfo(name)
        } else {
            LogUtils.logWarn("session", "$tag on click ad, but no Activity info.")
        }
    }

    fun markShow() {
        LogUtils.debug("session", "$tag mark show ad. cur activity: $currentActivity")
        val name = currentActivity
        if (name != null) {
            marks["show"] = MarkInfo(name)
        } else {
            LogUtils.logWarn("session", "$tag on show ad, but no Activity info.")
        }
    }

    fun markError() {
        LogUtils.debug("session", "$tag mark error ad. cur activity: $currentActivity")
        finish()
    }

    fun finish() {
        LogUtils.debug("session", "$tag end.")
        app.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        marks.clear()
    }

    init {
        // Best effort: the current top activity may not be readable on every device.
        try {
            val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val info = am.getRunningTasks(1)[0]
            if (info != null) {
                val cmpName = info.topActivity
                if (cmpName != null) {
                    currentActivity = ComponentName(cmpName.packageName, cmpName.className)
                }
            }
        } catch (ignored: Exception) {
        }
        lifecycleCallbacks = SessionLifecycleCallbacks(this)
        app.registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }
}
