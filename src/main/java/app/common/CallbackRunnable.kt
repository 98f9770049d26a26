/*
 * Wraps a Kotlin lambda as a `Runnable` so it can be posted to Android handlers.
 */
package app.common

class CallbackRunnable(val callback: () -> Unit) : Runnable{
    override fun run() {
        callback.invoke()
    }
}
