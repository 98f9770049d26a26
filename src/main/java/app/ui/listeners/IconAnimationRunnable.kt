/*
 * Advances the icon slideshow on the UI thread, one icon per IconSwitchTask tick, reading and
 * updating that task's shared index, icon list and activity.
 */
package app.ui.listeners

import android.widget.ImageView
import app.clean.core.IdRes
import com.airbnb.lottie.LottieAnimationView
import com.dalvevan.cleaner.ui.activitys.IncreaseSpeedActivity

class IconAnimationRunnable(private val task: IconSwitchTask) : Runnable {

    // Shows the next app icon; once every icon has been shown, stops the timer and moves on
    override fun run() {
        // The index persists across ticks; with three icons, ticks one to three show icons 0, 1
        // and 2 and leave the index at 3.
        if (task.progress.element < task.icons.size) {
            val iconView =
                task.activity.findViewById<ImageView>(IdRes.iv_icon)
            iconView.setImageDrawable(task.icons[task.progress.element].icon)
            task.progress.element++
        }
        // This check runs in the same call, so the tick that shows the last icon also finishes,
        // and an empty list finishes on the first tick.
        if (task.progress.element == task.icons.size) {
            val progressTimer =
                IncreaseSpeedActivity.getProgressTimer(task.activity)
            progressTimer?.cancel()
            // The Lottie view is looked up anew for each use and cancelled only while it is
            // animating.
            if (task.activity.findViewById<LottieAnimationView>(IdRes.lottieView) != null) {
                val lottieAnimationView =
                    task.activity.findViewById<LottieAnimationView>(IdRes.lottieView)
                if (lottieAnimationView.isAnimating) {
                    task.activity.findViewById<LottieAnimationView>(IdRes.lottieView)
                        .cancelAnimation()
                }
            }
            IncreaseSpeedActivity.refreshIconList(task.activity)
            IncreaseSpeedActivity.playResultAnimation(task.activity)
        }
    }

}
