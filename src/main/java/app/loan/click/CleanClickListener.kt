/*
 * On each click, whatever view was clicked, calls openOptimize on the given TriggerActivity.
 */
package app.loan.click

import android.view.View
import com.dalvevan.cleaner.ui.activitys.loan.TriggerActivity

class CleanClickListener(private val activity: TriggerActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.openOptimize()
    }
}
