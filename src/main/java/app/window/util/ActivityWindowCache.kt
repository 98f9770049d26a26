/*
 * Keeps window flags per activity class in a map that creates entries on first lookup. It also
 * holds the last resume time, an unlock switch and the name of the last recorded activity class.
 * The companion object exposes one shared instance, so all callers see the same state.
 */
package app.window.util

import android.app.Activity

/** Window state of the lock screen activities, by activity class. */
class ActivityWindowCache {

    class Flags {
        var finishingNow = false
        var resumedNow = false
        var visibleNow = false
        var startedNow = false
        var task: Int? = null

        fun setFinishing(value: Boolean) { finishingNow = value }
        fun setResumed(value: Boolean) { resumedNow = value }
        fun setVisible(value: Boolean) { visibleNow = value }
        fun setStarted(value: Boolean) { startedNow = value }
        fun setTaskId(value: Int?) { task = value }
    }

    private val flags = HashMap<String, Flags>()
    var lastResumeTime = 0L
    var unlockEnabled = true
    var lastActivity: String? = null

    /**
     * Keyed by class name, so two instances of one activity class share a single Flags object.
     * getOrPut adds an all-false entry on first use.
     */
    fun flagsFor(activity: Activity): Flags = flags.getOrPut(activity.javaClass.name) { Flags() }

    fun setTimestamp(value: Long) { lastResumeTime = value }

    fun setEnabled(value: Boolean) { unlockEnabled = value }

    fun recordActivity(activity: Activity) { lastActivity = activity.javaClass.name }

    companion object {
        @JvmStatic
        val instance = ActivityWindowCache()
    }
}
