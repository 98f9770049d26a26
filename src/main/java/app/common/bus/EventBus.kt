package app.common.bus

import O0000Oo.O000000o.O000000o.O00000oO_2

class EventBus{
    /**
     * Each EventBus instance holds its own bus, created along with the instance.
     */
    private val bus = O00000oO_2.O000000o().O000000o()
    fun post(event: BusEvent){
        bus.O000000o(event)
    }
    fun register(target: Any){
        bus.O00000o0(target)
    }

    fun unregister(target: Any){
        bus.O00000Oo(target)
    }
}
