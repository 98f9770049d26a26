/*
 * Provides a base activity delegate that grabs the application's tracker and scheduler when it is
 * built, and sends each new intent into one overridable hook. `BaseApplication2.instance` must
 * already exist before any subclass is constructed.
 */
package app.common

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import app.component.ActivityDelegate
import app.component.ActivityHost
import app.core.BaseApplication2
import app.marker.Marker
import app.tracker.TrackerListener

@SuppressLint("Registered")
abstract class BaseComponent(component: ActivityHost) : ActivityDelegate(component), Marker {
    /**
     * Both fields are read once, at construction, from the application singleton.
     */
    val appComponent: TrackerListener = BaseApplication2.instance.tracker
    val scheduler: Scheduler = BaseApplication2.instance.scheduler

    /** True while the host runs pinned (lock task mode). */
    val isInLockTask: Boolean
        get() = (activity().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).lockTaskModeState !=
                ActivityManager.LOCK_TASK_MODE_NONE

    /** A new intent reaches the component through [handleIntent]. */
    override fun onNewIntent(intent: Intent?) {
        handleIntent(intent)
    }

    /**
     * The default does nothing. Subclasses override it to react to intents passed in by
     * `onNewIntent`.
     */
    open fun handleIntent(intent: Intent?) {
    }
}
