/*
 * Creates bus observers that are already registered. Each one is tied to a context and an optional
 * lifecycle owner, and its callback receives `BusEvent` values from the given `EventBus`.
 */
package app.common.bus

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.component.ActivityDelegate
import net.brisarex.bus.TheBusEventObserver

object BusObserverFactory {

    fun createObserver(ownerContext: Context, lifecycleOwner: LifecycleOwner?,
                       eventBus: EventBus, callback: (BusEvent)->Unit): BusObserver{
        val observer = TheBusEventObserver(ownerContext, lifecycleOwner,
            eventBus, callback)
        // Registration happens before returning, so callers get an observer that is already
        // subscribed.
        observer.register()
        return observer
    }

    fun createObserver(proxy: ActivityDelegate,
                eventBus: EventBus, callback: (BusEvent)->Unit): BusObserver {
        // The delegate's host serves as both the context and the lifecycle owner.
        return createObserver(proxy.host, proxy.host, eventBus, callback)
    }
}
