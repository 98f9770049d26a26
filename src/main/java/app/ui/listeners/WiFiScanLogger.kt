/*
 * Follows a Wi-Fi security audit for the scanning screen, writing a debug log line under the
 * WiFiScan tag for each callback. Each checked item also adds a text row to the ll_scan_items
 * list, naming the check and its verdict. Start, SSID, error, stop and completion are only logged.
 */
package app.ui.listeners

import android.widget.LinearLayout
import android.widget.TextView
import app.util.LogUtils
import app.wifi.security.check.AuditItem
import app.wifi.security.check.CheckCallback
import app.wifi.security.check.CheckReport
import com.dalvevan.cleaner.R
import com.dalvevan.cleaner.ui.activitys.WiFiScanningActivity

/** Logs the Wi-Fi audit and lists each check's result row as it arrives. */
class WiFiScanLogger(private val activity: WiFiScanningActivity) : CheckCallback() {
    /**
     * Indexed by the audit type's enum ordinal, so this order has to match the enum's declaration
     * order, and an ordinal of 5 or more falls outside the array.
     */
    private val labels = intArrayOf(R.string.scan_wifi_auth, R.string.scan_arp_spoofing, R.string.scan_ssl_stripping,
        R.string.scan_ssl_splitting, R.string.scan_dns_spoofing)

    override fun onStart() {
        LogUtils.debug(TAG, "audit start")
    }

    override fun onSsid(ssid: String?) {
        LogUtils.debug(TAG, "ssid $ssid")
    }

    override fun onItem(i: Int, j: Int, auditItem: AuditItem) {
        LogUtils.debug(TAG, "item $i/$j ${auditItem.type} ${auditItem.value}")
        // The log line is still written after the activity is destroyed; only the view work stops.
        if (activity.isDestroyed) return
        val row = TextView(activity)
        // A value of 1 reads as a risk, and any other value, 0 included, reads as safe.
        val verdict = if (auditItem.value == 1) R.string.wifi_check_risk else R.string.wifi_check_safe
        // For example, the first label with value 1 gives the auth label, a colon and the risk
        // text.
        row.text = activity.getString(labels[auditItem.type.ordinal]) + ": " + activity.getString(verdict)
        activity.findViewById<LinearLayout>(R.id.ll_scan_items).addView(row)
    }

    override fun onError(errorCode: Int) {
        LogUtils.debug(TAG, "error " + activity.buildLabel(errorCode))
    }

    override fun onStop() {
        LogUtils.debug(TAG, "audit stopped")
    }

    override fun onComplete(checkReport: CheckReport) {
        LogUtils.debug(TAG, "audit complete " + checkReport.ssid)
    }

    companion object {
        const val TAG = "WiFiScan"
    }
}
