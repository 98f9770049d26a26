package app.loan.click

import com.dalvevan.cleaner.ui.activitys.loan.TempTransparentActivity

class TempActivityCloseTask(private val activity: TempTransparentActivity) : Runnable {

    override fun run() {
        if (!activity.isFinishing) {
            activity.finish()
            activity.overridePendingTransition(0, 0)
        }
    }
}
