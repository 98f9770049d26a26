/*
 * Click handler that dismisses the activity's ad dialog, if there is one, and then opens the
 * one-clean page.
 */
package app.ui.listeners

import android.view.View
import com.dalvevan.cleaner.ui.activitys.IncreaseSpeedActivity

class DialogDismissListener : View.OnClickListener {

    private val activity: IncreaseSpeedActivity

    constructor(activity: IncreaseSpeedActivity) {
        this.activity = activity
    }

    override fun onClick(v: View?) {
        val adDialog = IncreaseSpeedActivity.getAdDialog(activity)
        // A null dialog is skipped, but the page still opens.
        adDialog?.dismiss()
        IncreaseSpeedActivity.openOneCleanPage(activity)
    }

}
