/*
 * Each timer tick posts a LottieHideTask, wrapping this task, to the activity's UI thread.
 */
package app.ui.listeners

import com.dalvevan.cleaner.ui.activitys.PrivacyCleanActivity
import java.util.TimerTask

class CleanupTimerTask(val activity: PrivacyCleanActivity) : TimerTask() {

    override fun run() {
        activity.runOnUiThread(LottieHideTask(this))
    }
}
