/*
 * Animator listener that, when an animation ends, detaches every listener from the activity's
 * Lottie view and then opens the result page.
 */
package app.ui.listeners

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.clean.core.IdRes
import com.airbnb.lottie.LottieAnimationView
import com.dalvevan.cleaner.ui.activitys.IncreaseSpeedActivity

class AnimationEndAdapter(private val activity: IncreaseSpeedActivity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        val lottieAnimationView = activity.findViewById<LottieAnimationView>(IdRes.lottieView)
        lottieAnimationView?.removeAllAnimatorListeners()
        // Navigation is skipped once the activity is destroyed, so a late end callback cannot open
        // the result page.
        if (!activity.isDestroyed) {
            IncreaseSpeedActivity.goToResultPage(activity)
        }
    }

}
