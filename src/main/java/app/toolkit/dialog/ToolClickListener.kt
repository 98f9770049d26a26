/*
 * Handles taps on toolkit rows. The tapped row's key picks one branch, which starts the matching
 * tool through the fragment or an activity and logs a Firebase event through openToolPage. After
 * the when, routeToolPage runs for every key, matched or not, so each tap also sends an AppsFlyer
 * event.
 */
package app.toolkit.dialog

import android.os.Bundle
import com.dalvevan.cleaner.ui.activitys.PrivacyCleanActivity
import com.dalvevan.cleaner.ui.activitys.VirusScanActivity
import app.referrer.Strings
import app.loan.adapter.ToolkitAdapter

class ToolClickListener(val fragment: ToolkitFragment) : ToolkitAdapter.OnItemClickListener {
    override fun onItemClick(page: String?) {
        when (page) {
            Strings.decode("") -> {
                fragment.startSpeedBoost(15)
                fragment.openToolPage(Strings.decode(""))
            }
            Strings.decode("") -> {
                fragment.forceSpeedBoost(15)
                fragment.openToolPage(Strings.decode(""))
            }
            Strings.decode("") -> {
                fragment.startIncreaseSpeed(15)
                fragment.openToolPage(Strings.decode(""))
            }
            Strings.decode("") -> {
                fragment.requestSpeedBoost(15)
                fragment.openToolPage(Strings.decode(""))
            }
            Strings.decode("") -> {
                fragment.openWifiScan(15)
                fragment.openToolPage(Strings.decode(""))
            }
            Strings.decode("") -> {
                VirusScanActivity.start(fragment.attachedContext, 15, false)
                fragment.openToolPage(Strings.decode(""))
            }
            Strings.decode("") -> {
                // Privacy clean is launched through openActivity with a Bundle that carries the
                // int 15 under a decoded key, not through a fragment helper.
                val bundle = Bundle()
                bundle.putInt(Strings.decode(""), 15)
                fragment.openActivity(PrivacyCleanActivity::class.java, bundle)
                fragment.openToolPage(Strings.decode(""))
            }
        }
        // Sits outside the when, so a key that matches no branch still reaches routeToolPage.
        fragment.routeToolPage(page)
    }
}
