/*
 * Provides a base Application that publishes itself as a static instance and sets up event logging
 * and screen monitoring in the main process only. The tracker starts as a NoOpTracker and has a
 * private setter. The event bus and scheduler are created together with the application object.
 */
package app.core

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.common.Scheduler
import app.common.bus.EventBus
import app.common.util.SystemUtils
import alive.screen.ScreenMonitor
import app.tracker.NoOpTracker
import app.tracker.TrackerListener
import app.tracker.event.EventFileLogger

abstract class BaseApplication2 : Application() {

    var tracker: TrackerListener = NoOpTracker()
        private set

    val eventBus = EventBus()

    val scheduler = Scheduler()

    override fun attachBaseContext(base: Context) {
        // This is assigned before super, so instance exists from the earliest point. Reading it
        // before this line throws UninitializedPropertyAccessException.
        instance = this
        super.attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        initIfMainProcess()
    }

    open fun initIfMainProcess() {
        // Other processes of the app skip both log file setup and receiver registration.
        if(SystemUtils.isMainProcess(this)) {
            EventFileLogger.initLogFile()
            ScreenMonitor.getInstance().addReceiver(AppLifecycleListener(), app.net.receiver.TipBroadcastReceiver())
        }
    }

    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
    }

    override fun startActivity(intent: Intent, bundle: Bundle?) {
        super.startActivity(intent, bundle)
    }

    companion object {
        lateinit var instance: BaseApplication2

        fun requireInstance(): BaseApplication2 {
            return instance
        }
    }
}
