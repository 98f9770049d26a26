package app.toolkit.dialog.impl

import android.os.Bundle
import app.permission.PermissionUtil
import app.referrer.Strings
import app.config.InflaterFlags
import app.popup.frequency.PrefsHelper
import com.dalvevan.cleaner.ui.activitys.IncreaseSpeedActivity
import com.dalvevan.cleaner.ui.activitys.WiFiScanningActivity

/**
 * Base fragment with cleaner-specific helpers.
 */
abstract class BaseCleanerFragment : PermissionDialogFragment() {
    /**
     * Navigate to speed-boost activity immediately.
     */
    fun startIncreaseSpeed(type: Int = 1) {
        val intent = Bundle()
        intent.putString(Strings.decode(""), Strings.decode(""))
        intent.putInt(Strings.decode(""), type)
        openActivity(IncreaseSpeedActivity::class.java, intent)
    }

    /**
     * Wifi scan flow with permission check. If already confirmed, skip the request.
     */
    fun openWifiScan(type: Int = 1) {
        val key = Strings.decode("")
        val prefs = PrefsHelper.instance
        prefs.ensureInitialized()
        val seen = prefs.getInt(key, 0)
        val extras = Bundle()
        extras.putInt(Strings.decode(""), type)
        if (seen > 0) {
            openActivity(WiFiScanningActivity::class.java, extras)
            return
        }
        PermissionUtil.createRequestFromFragment(this)
            .build(Strings.decode(""))
            .request(OpenWifiScanListener(this, key, extras))
    }

    /**
     * Set the animation flag and go directly to speed-boost.
     */
    fun forceSpeedBoost(type: Int = 1) {
        InflaterFlags.enableAnimation = true
        val intent = Bundle()
        intent.putString(Strings.decode(""), Strings.decode(""))
        intent.putInt(Strings.decode(""), type)
        openActivity(IncreaseSpeedActivity::class.java, intent)
    }

    /**
     * Request the permission, then proceed to speed-boost.
     * burst controls whether an extra string is put into the bundle.
     */
    fun requestSpeedBoost(type: Int = 1, burst: Boolean = false) {
        PermissionUtil.createRequestFromFragment(this)
            .build(Strings.decode(""))
            .request(SpeedBoostListener(this, burst, type))
    }

    /**
     * Set the logging flag and launch speed-boost.
     */
    fun startSpeedBoost(type: Int = 1) {
        InflaterFlags.enableLogging = true
        val extras = Bundle()
        extras.putString(Strings.decode(""), Strings.decode(""))
        extras.putInt(Strings.decode(""), type)
        openActivity(IncreaseSpeedActivity::class.java, extras)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
