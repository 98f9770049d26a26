/*
 * Runs on the UI thread for each TickTask tick and advances the shared tick counter. It acts only
 * on the tick where the counter reaches the activity's progress step minus 2, picking a branch by
 * matching the activity's task type against decoded constants. A branch either opens the one-clean
 * page, launches OneCleanActivity with a bundle of flags, starts a user-package pass with a
 * carousel refresh, or goes to the result page.
 */
package app.ui.listeners

import android.os.Bundle
import app.referrer.Strings
import app.util.AppInfoLoader
import com.dalvevan.cleaner.ui.activitys.IncreaseSpeedActivity
import com.dalvevan.cleaner.ui.activitys.OneCleanActivity

class ProgressTickRunnable(private val task: TickTask) : Runnable {

    override fun run() {
        task.progress.element++
        if (task.progress.element != IncreaseSpeedActivity.getProgressStep(task.activity) - 2) {
            return
        }
        when (IncreaseSpeedActivity.getTaskType(task.activity)) {
            Strings.decode("") -> {
                // The animation timer is cancelled first; the page opens only when no dialog is
                // showing.
                val timer1 = IncreaseSpeedActivity.getAnimTimer(task.activity)
                timer1?.cancel()
                if (!IncreaseSpeedActivity.isDialogShownOf(task.activity)) {
                    IncreaseSpeedActivity.openOneCleanPage(task.activity)
                }
                return
            }
            Strings.decode("") -> {
                val timer2 = IncreaseSpeedActivity.getAnimTimer(task.activity)
                timer2?.cancel()
                // The bundle carries the task type, a fixed int of 1, the secondary-mode and
                // main-entry flags and the entry type for OneCleanActivity.
                val intent = Bundle()
                intent.putString(
                    Strings.decode(""),
                    IncreaseSpeedActivity.getTaskType(task.activity)
                )
                intent.putInt(Strings.decode(""), 1)
                intent.putBoolean(
                    Strings.decode(""),
                    IncreaseSpeedActivity.isSecondaryModeOf(task.activity)
                )
                intent.putBoolean(
                    Strings.decode(""),
                    IncreaseSpeedActivity.isMainEntryOf(task.activity)
                )
                intent.putInt(
                    Strings.decode(""),
                    IncreaseSpeedActivity.getEntryType(task.activity)
                )
                IncreaseSpeedActivity.launchActivity(
                    task.activity,
                    OneCleanActivity::class.java,
                    intent
                )
                AppInfoLoader.forEachUserPackage(task.activity)
                return
            }

            // These two branches leave the animation timer running.
            Strings.decode("") -> {
                AppInfoLoader.forEachUserPackage(task.activity)
                IncreaseSpeedActivity.updateIconCarousel(task.activity)
                return
            }
            Strings.decode("") -> {
                AppInfoLoader.forEachUserPackage(task.activity)
                IncreaseSpeedActivity.updateIconCarousel(task.activity)
                return
            }
            else -> {
                IncreaseSpeedActivity.goToResultPage(task.activity)
                val timer = IncreaseSpeedActivity.getAnimTimer(task.activity)
                timer?.cancel()
                return
            }
        }
    }

}
