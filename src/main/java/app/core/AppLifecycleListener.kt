/*
 * Reacts to screen events: when the screen turns on, it schedules the event log upload and starts
 * LockScreenHost with the application instance. User-present and screen-off do nothing.
 */
package app.core

import alive.screen.ScreenMonitor
import app.boost.speed.LockScreenHost
import app.tracker.event.EventFileLogger

class AppLifecycleListener : ScreenMonitor.ScreenListener {
    override fun onScreenOn() {
        EventFileLogger.scheduleUpload()
        LockScreenHost.start(BaseApplication2.instance)
    }

    override fun onUserPresent() {

    }

    override fun onScreenOff() {

    }
}
