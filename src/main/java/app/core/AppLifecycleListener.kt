package app.core

import alive.screen.ScreenMonitor
import app.tracker.event.EventFileLogger

class AppLifecycleListener : ScreenMonitor.ScreenListener {
    /**
     * Each screen-on asks EventFileLogger to schedule an upload.
     */
    override fun onScreenOn() {
        EventFileLogger.scheduleUpload()
    }

    override fun onUserPresent() {

    }

    override fun onScreenOff() {

    }
}
