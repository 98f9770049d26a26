package app.boost.speed

import app.common.bus.BusEvent

/** Bus callback of the lock screen: hands each event to it. */
class ClientCallbackRef(private val lockScreen: LockScreenActivity) : (BusEvent) -> Unit {
    override fun invoke(event: BusEvent) {
        LockScreenActivity.onClientChange(lockScreen, event)
    }
}
