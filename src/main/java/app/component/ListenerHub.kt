package app.component

import O00000o0.O00000Oo.O000000o.O0000o0O

object ListenerHub {
    interface Listener {
        fun onActivity(component: O0000o0O)
    }

    @JvmField
    val listeners: MutableList<Listener> = ArrayList(4)

    @JvmStatic
    fun dispatch(component: O0000o0O) {
        listeners.forEach { it.onActivity(component) }
    }
}
