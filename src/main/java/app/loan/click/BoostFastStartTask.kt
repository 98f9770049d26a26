package app.loan.click

import com.dalvevan.cleaner.ui.activitys.loan.BoostFastActivity

class BoostFastStartTask(private val activity: BoostFastActivity) : Runnable {

    override fun run() {
        BoostFastActivity.onAnimationFinished(activity)
    }
}
