package app.loan.click

import android.view.View
import com.dalvevan.cleaner.ui.activitys.loan.BoostFastActivity

class BoostFastCloseListener(private val activity: BoostFastActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.finish()
        activity.overridePendingTransition(0, 0)
    }
}
