package app.loan.click

import android.view.View
import com.dalvevan.cleaner.ui.activitys.loan.ApkActivity

class ApkCloseListener(private val activity: ApkActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.finish()
    }
}
