/*
 * When the animation ends, every listener is removed from the Lottie view, so this one cannot fire
 * again. The result page opens only if the activity has not been destroyed.
 */
package app.ui.listeners

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.IdRes
import com.airbnb.lottie.LottieAnimationView
import com.dalvevan.cleaner.ui.activitys.PrivacyCleanActivity

class PrivacyAnimationListener(val activity: PrivacyCleanActivity) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        activity.findViewById<LottieAnimationView>(IdRes.lottieView)?.removeAllAnimatorListeners()
        if (!activity.isDestroyed) {
            PrivacyCleanActivity.callGoToResultPage(activity)
        }
    }

}
