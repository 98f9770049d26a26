package app.common.bus

/** An event on the app's [EventBus]: its code, and the key observers filter on. */
class BusEvent(val code: Int) {
    val key: Key get() = Key(code)

    data class Key(val code: Int)

    companion object {
        @JvmStatic
        fun create(code: Int) = BusEvent(code)
    }
}
