package app.loan.click

import com.dalvevan.cleaner.ui.activitys.loan.OptimizeActivity

class OptimizeFinishTask(private val activity: OptimizeActivity) : Runnable {

    override fun run() {
        if (!activity.isFinishing) OptimizeActivity.onOptimizeFinished(activity)
    }
}
