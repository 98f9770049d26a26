package app.loan.click

import android.view.View
import app.hook.IntentLauncher
import com.dalvevan.cleaner.ui.activitys.loan.TriggerActivity

class TriggerActionListener(private val activity: TriggerActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        IntentLauncher.openUriOrSettingsNewTask(activity, activity.getMessage())
        activity.reload()
    }
}
