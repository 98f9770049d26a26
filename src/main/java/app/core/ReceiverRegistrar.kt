/*
 * Wraps a BroadcastReceiver that forwards each broadcast to a Callback and tracks whether
 * registration succeeded. register and unregister both swallow exceptions. The registered flag
 * turns unregister into a no-op when registration failed or has already been undone.
 */
package app.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

class ReceiverRegistrar(private val context: Context, private val callback: Callback) :
    BroadcastReceiver() {

    private var registered = false

    fun register(intentFilter: IntentFilter) {
        try {
            // registered becomes true only if registerReceiver did not throw.
            context.registerReceiver(this, intentFilter)
            registered = true
        } catch (_: Exception) {
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        callback.onReceive(context, intent)
    }

    fun unregister() {
        try {
            if (registered) {
                context.unregisterReceiver(this)
                registered = false
            }
        } catch (_: Exception) {
        }
    }

    interface Callback {
        fun onReceive(context: Context, intent: Intent)
    }
}
