/*
 * A click handler that reads the tip type and detail back from its host activity and passes them,
 * with the activity, to OutScreenFunctionTipActivity.forwardToTransfer.
 */
package app.net.receiver

import android.view.View
import com.dalvevan.cleaner.notification.OutScreenFunctionTipActivity

class TipActionClickListener(@JvmField val activity: OutScreenFunctionTipActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        OutScreenFunctionTipActivity.forwardToTransfer(
            activity,
            OutScreenFunctionTipActivity.getTipType(activity),
            OutScreenFunctionTipActivity.getTipDetail(activity)
        )
    }
}
