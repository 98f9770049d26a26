/*
 * Handles incoming broadcast actions by logging each one and, for two of the three recognized
 * actions, storing the current time in MmkvStore. The last action also resets the blocked-warning
 * state in NotifyScheduler and writes false to a stored boolean.
 */
package app.net.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.referrer.Strings
import app.storage.mmkv.MmkvStore
import app.util.LogUtils

class TipBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent gives a null action. That matches no branch, so only the debug line runs.
        val action = intent?.action
        LogUtils.debug(Strings.decode(""), Strings.decode("") + action)

        when (action) {
            Strings.decode("") -> {
                LogUtils.debug(Strings.decode(""), Strings.decode(""))
            }

            Strings.decode("") -> {
                LogUtils.debug(Strings.decode(""), Strings.decode(""))

                val currentTime = System.currentTimeMillis()
                MmkvStore.encodeLong(Strings.decode(""), currentTime)
            }

            Strings.decode("") -> {
                LogUtils.debug(Strings.decode(""), Strings.decode(""))

                // The timestamp is written only when this stored flag is true, and the flag reads
                // as false when absent.
                val flagSet = MmkvStore.getBoolean2(Strings.decode(""), false)
                if (flagSet) {
                    val currentTime = System.currentTimeMillis()
                    MmkvStore.encodeLong(Strings.decode(""), currentTime)
                }

                NotifyScheduler.scheduler.setWarnedBlocked(false)
                MmkvStore.encodeBoolean(Strings.decode(""), false)
            }
        }
    }
}
