package app.common

import android.annotation.SuppressLint
import app.component.ActivityDelegate
import app.component.ActivityHost
import app.core.BaseApplication2
import app.marker.Marker
import app.tracker.TrackerListener

/**
 * Both fields are read from the application singleton once, when the component is constructed.
 */
@SuppressLint("Registered")
abstract class BaseComponent(component: ActivityHost) : ActivityDelegate(component), Marker {
    val appComponent: TrackerListener = BaseApplication2.instance.tracker
    val scheduler: Scheduler = BaseApplication2.instance.scheduler
}
