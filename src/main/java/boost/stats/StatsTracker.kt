package boost.stats

import app.core.BaseApplication2

object StatsTracker {
    /** Sends what the tracker holds. */
    fun flush() {
        BaseApplication2.instance.tracker.onEvent("ev_lock_exit")
    }
}
