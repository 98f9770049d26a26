/*
 * Forwards main-thread bus events to handler, dropping those whose key differs from a non-null
 * eventKey.
 */
package net.brisarex.bus

import app.common.bus.BusEvent
import app.common.bus.BusObserver
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import androidx.annotation.Keep

class BusEventNode : BusObserver {
    /**
     * Assign before any event arrives; lateinit access otherwise throws.
     */
    lateinit var handler: (BusEvent) -> Unit
    var eventKey: BusEvent.Key? = null

    @Keep
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BusEvent) {
        // 过滤eventKey消息
        if (null == eventKey || event.key == eventKey) {
            handler.invoke(event)
        }
    }
}
