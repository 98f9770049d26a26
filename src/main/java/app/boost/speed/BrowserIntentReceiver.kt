package app.boost.speed

import android.content.Context
import android.content.Intent
import app.core.ReceiverRegistrar

/** The lock screen's broadcasts: each one refreshes its clock. */
class BrowserIntentReceiver(private val lockScreen: LockScreenActivity) : ReceiverRegistrar.Callback {
    override fun onReceive(context: Context, intent: Intent) {
        LockScreenActivity.refreshClock(lockScreen)
    }
}
