/*
 * Wraps a private greenrobot `EventBus` instance. Only targets registered on this wrapper receive
 * what is posted through it.
 */
package app.common.bus


class EventBus{
    private val bus = org.greenrobot.eventbus.EventBus.builder().build()
    fun post(event: BusEvent){
        bus.post(event)
    }
    fun register(target: Any){
        bus.register(target)
    }

    fun unregister(target: Any){
        bus.unregister(target)
    }
}
