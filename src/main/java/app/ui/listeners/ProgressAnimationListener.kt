/*
 * Opens the result page for the activity of the owning OneCleanEndAnimationTask once an update
 * reports an animated fraction of exactly 1.0.
 */
package app.ui.listeners

import android.animation.ValueAnimator
import com.dalvevan.cleaner.ui.activitys.OneCleanActivity

class ProgressAnimationListener(private val owner: OneCleanEndAnimationTask) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (animation.animatedFraction == 1.0f) {
            OneCleanActivity.invokeOpenResultPage(owner.host.task.activity)
        }
    }
}
