/*
 * Runnable that starts cleaning on the activity reached through the CleanScanListener's holder
 * chain.
 */
package app.ui.listeners

import com.dalvevan.cleaner.ui.activitys.OneCleanActivity

class FinishCleanTask(
    private val callback: CleanScanListener
) : Runnable {
    override fun run() {
        OneCleanActivity.invokeStartCleaning(callback.holder.holder.activity)
    }

}
