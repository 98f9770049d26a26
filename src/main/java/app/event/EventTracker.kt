package app.event

import app.analytics.FirebaseEventLogger

object EventTracker {
    // The user left the update download
    fun track() {
        FirebaseEventLogger.getInstance().logEvent("update_download_quit")
    }
}
