/*
 * register must be called first: it attaches lifecycleObserver to the owner, if any, and registers
 * with eventBus once, guarded by registered. onEvent then forwards main-thread events to callback,
 * filtered by eventKey, until onDestroy unregisters.
 */
package net.brisarex.bus

import androidx.lifecycle.LifecycleOwner
import app.common.bus.EventBus as AppEventBus
import app.common.bus.BusEvent
import app.common.bus.BusObserver
import app.component.ComponentLifecycle
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.content.Context
import androidx.annotation.Keep
import com.android.app.ComponentLifecycleAdapter

/**
 * EventBus事件监听对象简单封装处理。
 * 绑定owner的生命周期，owner销毁时自动注销监听。
 */
class TheBusEventObserver(
    val context: Context,
    val owner: LifecycleOwner?,
    val eventBus: AppEventBus,
    val callback: (BusEvent) -> Unit,
    val error: Throwable? = null
) : ComponentLifecycle, BusObserver {

    val lifecycleObserver = ComponentLifecycleAdapter(this)
    /**
     * Never reset, so a second register after onDestroy does nothing.
     */
    var registered = false
    /**
     * Null lets every event through; set it before events arrive to filter by key.
     */
    var eventKey: BusEvent.Key? = null

    fun register() {
        if (!registered) {
            // With a null owner no lifecycle is attached, so only an explicit onDestroy call
            // unregisters.
            owner?.lifecycle?.addObserver(lifecycleObserver)
            registered = true
            eventBus.register(this)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {

    }

    override fun onDestroy(owner: LifecycleOwner) {
        eventBus.unregister(this)
    }

    @Keep
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BusEvent) {
        // 过滤eventKey消息
        if (null == eventKey || event.key == eventKey) {
            callback.invoke(event)
        }

    }
}
