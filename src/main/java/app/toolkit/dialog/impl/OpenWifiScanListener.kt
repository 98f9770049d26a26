/*
 * Completes openWifiScan's permission flow: on any result it records the tag and opens the Wi-Fi
 * scanning screen.
 */
package app.toolkit.dialog.impl

import android.os.Bundle
import app.permission.core.callback.PermissionGroupCallback
import app.popup.frequency.PrefsHelper
import com.dalvevan.cleaner.ui.activitys.WiFiScanningActivity

class OpenWifiScanListener(
    private val owner: BaseCleanerFragment,
    private val tag: String,
    private val extras: Bundle
) : PermissionGroupCallback {
    override fun onGroupResult(ok: Boolean, granted: MutableList<String>, denied: MutableList<String>) {
        val prefs = PrefsHelper.instance
        prefs.ensureInitialized()
        // Stored regardless of ok; openWifiScan skips the request once this value exceeds zero.
        prefs.putInt(tag, 1)
        owner.openActivity(WiFiScanningActivity::class.java, extras)
    }
}
