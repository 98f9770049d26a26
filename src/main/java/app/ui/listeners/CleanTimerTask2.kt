/*
 * Each timer tick posts a new CacheCheckTask, wrapping this task, to the activity's UI thread,
 * because TimerTask runs off that thread.
 */
package app.ui.listeners

import com.dalvevan.cleaner.ui.activitys.OneCleanActivity
import kotlin.jvm.internal.Ref
import java.util.TimerTask

class CleanTimerTask2(val activity: OneCleanActivity, val progressState: Ref.IntRef) : TimerTask() {

    override fun run() {
        activity.runOnUiThread(CacheCheckTask(this))
    }
}
