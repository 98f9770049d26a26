/*
 * Click listener that finishes the privacy clean activity whenever the view it is attached to is
 * clicked.
 */
package app.ui.listeners

import android.view.View
import com.dalvevan.cleaner.ui.activitys.PrivacyCleanActivity

class FinishClickListener(val activity: PrivacyCleanActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.finish()
    }
}
