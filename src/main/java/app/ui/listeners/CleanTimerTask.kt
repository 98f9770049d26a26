package app.ui.listeners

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
