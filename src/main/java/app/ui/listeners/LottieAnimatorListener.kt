/*
 * Lottie animation listener for the speed-up screen: ending detaches all listeners from the view
 * and opens the result page, while cancelling only detaches them.
 */
package app.ui.listeners

import android.animation.Animator
import app.clean.core.IdRes
import com.airbnb.lottie.LottieAnimationView
import com.dalvevan.cleaner.ui.activitys.IncreaseSpeedActivity

class LottieAnimatorListener(private val activity: IncreaseSpeedActivity) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // Removing the listeners first stops further events on this view from reaching this
        // listener.
        val lottieAnimationView = activity.findViewById<LottieAnimationView>(IdRes.lottieView)
        lottieAnimationView?.removeAllAnimatorListeners()
        IncreaseSpeedActivity.goToResultPage(activity)
    }

    override fun onAnimationCancel(animation: Animator) {
        val lottieAnimationView = activity.findViewById<LottieAnimationView>(IdRes.lottieView)
        lottieAnimationView?.removeAllAnimatorListeners()
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

}
