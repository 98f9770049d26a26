package app.window.util

/** Switch of the lock screen's extra exit path (bus notice and stats flush). */
class FeatureGate {
    var isEnabled = false

    companion object {
        @JvmStatic
        val instance = FeatureGate()
    }
}
