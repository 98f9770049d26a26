package app.ui.applock

import app.referrer.Strings
import com.dalvevan.cleaner.ui.activitys.appswitch.AppSwitchActivity
import com.dalvevan.cleaner.ui.widgets.applock.GestureViewGroup

class AppLockRetryListener(
    private val gestureView: GestureViewGroup,
    private val activity: AppSwitchActivity,
    private val answer: IntArray?
) : GestureViewGroup.OnGestureLockListener {

    override fun onGestureComplete(success: Boolean) {
        if (!success) {
            activity.showToast(Strings.decode(""))
            gestureView.resetDelayed()
        }
    }

    override fun onTryTimesExhausted() {}
    override fun onDotSelected(startPoint: Int) {}
}
