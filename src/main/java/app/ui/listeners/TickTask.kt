/*
 * Timer task that posts a ProgressTickRunnable to the UI thread on each tick, sharing its progress
 * counter with it.
 */
package app.ui.listeners

import com.dalvevan.cleaner.ui.activitys.IncreaseSpeedActivity
import java.util.TimerTask
import kotlin.jvm.internal.Ref

class TickTask(
    val activity: IncreaseSpeedActivity,
    val progress: Ref.IntRef
) : TimerTask() {

    override fun run() {
        activity.runOnUiThread(ProgressTickRunnable(this))
    }

}
