/*
 * Holds process-wide mutable tracker switches, callbacks and an insertion-ordered property map in
 * a companion, so every subclass shares one set of values.
 */
package app.settings

import android.app.Activity
import app.core.ActivityCallbacksAdapter

abstract class TrackerSettings : ActivityCallbacksAdapter() {
  companion object {
    var enabled = true
    var callback: ((Activity, Boolean) -> Unit)? = null
    var foregroundOnly: Boolean = false
    var foregroundFilter: ((Activity) -> Boolean)? = null
    var debugMode = false
    val properties: MutableMap<String, Any> = linkedMapOf()
  }
}
