/*
 * A click on the bound view finishes the Wi-Fi scanning activity and closes the scan screen.
 */
package app.ui.listeners

import android.view.View
import com.dalvevan.cleaner.ui.activitys.WiFiScanningActivity

class WiFiScanCloseListener(private val activity: WiFiScanningActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
