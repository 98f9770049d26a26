/*
 * Closes the host tip activity on click, passing zero for both animations so it disappears without
 * a transition.
 */
package app.net.receiver

import android.view.View
import com.dalvevan.cleaner.notification.OutScreenFunctionTipActivity

class TipCloseClickListener(@JvmField val activity: OutScreenFunctionTipActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
        activity.overridePendingTransition(0, 0)
    }
}
