package app.ui.listeners

import android.animation.ValueAnimator

/** Once the running programs are cleaned, runs the closing progress and then opens the result page. */
class OneCleanEndAnimationTask(val host: CleanStatusUpdater) : Runnable {
    override fun run() {
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = 1000
        animator.addUpdateListener(ProgressAnimationListener(this))
        animator.start()
    }
}
