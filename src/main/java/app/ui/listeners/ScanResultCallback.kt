/*
 * Receives the loaded app list, stores it as the activity's icon list and clears its animating
 * flag.
 */
package app.ui.listeners

import apps.AppInfo
import app.util.AppInfoLoader.AppListCallback
import com.dalvevan.cleaner.ui.activitys.IncreaseSpeedActivity
import O00000o.O0000ooO.O00000Oo.O00000oO.O00000oO_2

class ScanResultCallback(val activity: IncreaseSpeedActivity) : AppListCallback {

    override fun onAppsLoaded(appList: List<AppInfo>) {
        IncreaseSpeedActivity.setIconList(activity, appList)
        IncreaseSpeedActivity.setAnimating(activity, false)
        // Only a positive tick count resets the counter to 0 and hands O00000oO_2.O000000o an
        // ActivityRefreshRunnable, whose run refreshes this activity's icon carousel.
        if (IncreaseSpeedActivity.getTickCount(activity) > 0) {
            IncreaseSpeedActivity.setTickCount(activity, 0)
            O00000oO_2.O000000o(ActivityRefreshRunnable(this))
        }
    }

}
