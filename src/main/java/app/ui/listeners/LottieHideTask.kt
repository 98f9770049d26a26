/*
 * Runs on the UI thread after the cleanup timer fires. It clears the Lottie view's animation if
 * one is playing, cancels the activity's clean timer and hides the top bar.
 */
package app.ui.listeners

import app.IdRes
import com.airbnb.lottie.LottieAnimationView
import com.dalvevan.cleaner.ui.activitys.PrivacyCleanActivity

class LottieHideTask(val task: CleanupTimerTask) : Runnable {

    override fun run() {
        if (task.activity.findViewById<LottieAnimationView>(IdRes.lottieView).isAnimating) {
            task.activity.findViewById<LottieAnimationView>(IdRes.lottieView).clearAnimation()
        }
        PrivacyCleanActivity.getCleanTimer(task.activity)?.cancel()
        PrivacyCleanActivity.callHideTopBar(task.activity)
    }

}
