/*
 * Posts delayed callbacks onto the main thread under a token that can later cancel them. Building
 * it also starts a `WorkerThread`.
 */
package app.common

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

class Scheduler{
    val workerThread : WorkerThread = WorkerThread()
    val handler = Handler(Looper.getMainLooper())
    fun postDelayed(n: Long, token: Any?, callback: () -> Unit){
        // The delay is measured in uptime, so deep sleep does not count. For example, n = 500 runs
        // about 500 ms from now.
        handler.postAtTime(CallbackRunnable(callback), token, SystemClock.uptimeMillis() + n)
    }

    /**
     * Cancels every pending callback posted with this same token.
     */
    fun removeCallbacks(tag: Any){
        handler.removeCallbacksAndMessages(tag)
    }
}
