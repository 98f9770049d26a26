/*
 * Runnable that calls MainActivity.runPendingCheck for the held activity.
 */
package app.ui.listeners

import com.dalvevan.cleaner.ui.activitys.MainActivity

class DeferredMainRunnable(private val activity: MainActivity) : Runnable {

    override fun run() {
        MainActivity.runPendingCheck(activity)
    }

}
