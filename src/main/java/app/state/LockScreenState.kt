package app.state

import android.app.Activity

/** Where the lock screen is in its life, and the hooks others set on it. */
object LockScreenState {
    @JvmStatic
    var resumedNow = false
    @JvmStatic
    var visibleNow = false
    @JvmStatic
    var foregroundFilter: ((Activity) -> Unit)? = null
    @JvmStatic
    var exitCallback: ((Activity, Boolean) -> Unit)? = null

    @JvmStatic
    fun setResumed(value: Boolean) {
        resumedNow = value
    }

    @JvmStatic
    fun setVisible(value: Boolean) {
        visibleNow = value
    }
}
