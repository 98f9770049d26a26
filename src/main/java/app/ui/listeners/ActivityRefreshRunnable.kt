/*
 * Runnable that refreshes the icon carousel of the IncreaseSpeedActivity held by the given
 * ScanResultCallback.
 */
package app.ui.listeners

import com.dalvevan.cleaner.ui.activitys.IncreaseSpeedActivity

class ActivityRefreshRunnable(private val callback: ScanResultCallback) : Runnable {

    override fun run() {
        IncreaseSpeedActivity.updateIconCarousel(callback.activity)
    }

}
