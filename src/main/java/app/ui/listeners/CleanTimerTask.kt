/*
 * Timer tick that posts a CleanStatusUpdater to the UI thread, which reads and advances the shared
 * task counter.
 */
package app.ui.listeners

import com.dalvevan.cleaner.ui.activitys.OneCleanActivity
import kotlin.jvm.internal.Ref

import java.util.TimerTask

class CleanTimerTask(
    val activity: OneCleanActivity,
    val task: Ref.IntRef,
    val groupIndex: Int
) : TimerTask() {

    override fun run() {
        activity.runOnUiThread(CleanStatusUpdater(this))
    }
}
