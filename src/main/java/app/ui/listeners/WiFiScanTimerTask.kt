/*
 * Runs each timer tick on the UI thread. While fewer than count names have been shown, it puts
 * items[index] into tv_scan_item and advances the shared index; after that it cancels the
 * activity's scan timer and shows the result.
 */
package app.ui.listeners

import android.widget.TextView
import com.dalvevan.cleaner.R
import com.dalvevan.cleaner.ui.activitys.WiFiScanningActivity
import java.util.TimerTask
import kotlin.jvm.internal.Ref

/** Shows each check being scanned in turn; after the last one the result animation plays. */
class WiFiScanTimerTask(
    val activity: WiFiScanningActivity,
    val index: Ref.IntRef,
    val count: Int,
    val items: List<String>
) : TimerTask() {
    override fun run() {
        activity.runOnUiThread {
            if (activity.isDestroyed) return@runOnUiThread
            // With count 5, ticks one to five show items 0 to 4, and the sixth tick ends the scan.
            if (index.element < count) {
                activity.findViewById<TextView>(R.id.tv_scan_item).text = items[index.element]
                index.element++
            } else {
                activity.scanTimer?.cancel()
                activity.showScanResult()
            }
        }
    }
}
