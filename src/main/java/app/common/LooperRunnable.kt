/*
 * Runs on the worker thread: it sets up a looper, publishes a handler for it, then blocks
 * processing messages.
 */
package app.common

import android.os.Handler
import android.os.Looper

class LooperRunnable(private val workerThread: WorkerThread) : Runnable {
    override fun run() {
        // `prepare` must come before `myLooper`, or there would be no looper for this thread.
        Looper.prepare()
        val looper = Looper.myLooper()
        // Until this line runs, `workerThread.handler` stays null. Callers on other threads must
        // allow for that.
        workerThread.handler = Handler(looper!!, MessageCallback)
        // This call blocks for the rest of the thread's life, handing messages to
        // `MessageCallback`.
        Looper.loop()
    }
}
