package app.ui.applock

import android.view.View
import com.dalvevan.cleaner.ui.activitys.appswitch.AppSwitchActivity

class AppSwitchCloseListener(private val activity: AppSwitchActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.finish()
    }
}
