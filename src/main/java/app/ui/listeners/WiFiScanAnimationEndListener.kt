/*
 * When the scan animation ends, whether it ran to its end or was cancelled, asks the Wi-Fi
 * scanning activity to open the result page.
 */
package app.ui.listeners

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.dalvevan.cleaner.ui.activitys.WiFiScanningActivity

class WiFiScanAnimationEndListener(private val activity: WiFiScanningActivity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        activity.goToResultPage()
    }
}
