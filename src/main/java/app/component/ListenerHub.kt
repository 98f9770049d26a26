/*
 * Keeps a process-wide, publicly mutable list of listeners, and dispatch hands an
 * AppCompatActivity to each of them in list order.
 */
package app.component

import androidx.appcompat.app.AppCompatActivity

object ListenerHub {
    interface Listener {
        fun onActivity(component: AppCompatActivity)
    }

    @JvmField
    val listeners: MutableList<Listener> = ArrayList(4)

    @JvmStatic
    fun dispatch(component: AppCompatActivity) {
        listeners.forEach { it.onActivity(component) }
    }
}
