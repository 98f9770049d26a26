/*
 * Starts a thread with its own looper as soon as it is constructed.
 */
package app.common

import android.os.Handler

class WorkerThread{
    /**
     * Set later from the worker thread, so it is volatile to make the value visible to other
     * threads.
     */
    @Volatile
    var handler: Handler? = null
    val thread: Thread
    init {
        thread = Thread(LooperRunnable(this))
        thread.start()
    }
}
