/*
 * Timer listener for TriggerActivity: it logs each tick with the time left, and when the timer
 * ends it moves on to openOptimize.
 */
package app.loan.click

import app.referrer.MainApplication
import app.referrer.Strings
import app.popup.frequency.prefs.PrefsStore
import app.timer.core.TimerListener
import app.util.LogUtils
import app.window.util.ScreenUtils
import com.dalvevan.cleaner.ui.activitys.loan.TriggerActivity

class TaskCallback(
    private val activity: TriggerActivity,
    private val currentCount: Int
) : TimerListener {

    override fun onTick(millisUntilFinished: Long) {
        LogUtils.debug(ActivityTag.TAG, Strings.decode("") + millisUntilFinished)
    }

    override fun onFinish() {
        // The count is raised and the next step opened only if the activity is not finishing and
        // the screen is on. Otherwise the timer ends with no effect.
        if (!activity.isFinishing && ScreenUtils.isScreenOn2(MainApplication.sharedApp)) {
            // Stores the count captured at construction plus one, for example 2 becomes 3, rather
            // than reading it again.
            PrefsStore.dailyCount = currentCount + 1
            activity.openOptimize()
        }
    }
}
