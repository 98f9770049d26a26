package app.ui.applock

import android.widget.TextView
import app.cleaner.referrer.IdRes
import app.referrer.Strings
import com.dalvevan.cleaner.ui.activitys.appswitch.AppSwitchActivity
import com.dalvevan.cleaner.ui.widgets.applock.GestureViewGroup

class AppLockGestureListener(
    private val gestureView: GestureViewGroup,
    private val activity: AppSwitchActivity
) : GestureViewGroup.OnGestureLockListener {

    override fun onGestureComplete(success: Boolean) {
        val current = gestureView.getAnswer()
        // State 0 records a new pattern, state 1 confirms it.
        if (AppSwitchActivity.getLockState(activity) == 0) {
            if (current.size < 4) {
                activity.findViewById<TextView>(IdRes.tvLockHint).text = Strings.decode("")
                activity.showToast(Strings.decode(""))
            } else {
                activity.findViewById<TextView>(IdRes.tvLockHint).text = Strings.decode("")
                gestureView.setAnswer(current)
                AppSwitchActivity.setLockState(activity, 1)
            }
            gestureView.resetDelayed()
        } else if (AppSwitchActivity.getLockState(activity) == 1) {
            if (success) {
                AppSwitchActivity.setLockState(activity, 1)
                LockPrefs.saveAnswer(activity.applicationContext, current)
                LockPrefs.setEnabled(activity.applicationContext, true)
                activity.showToast(Strings.decode(""))
            } else {
                activity.findViewById<TextView>(IdRes.tvLockHint).text = Strings.decode("")
                AppSwitchActivity.setLockState(activity, 0)
                gestureView.setAnswer(null)
                gestureView.resetDelayed()
            }
        }
    }

    override fun onTryTimesExhausted() {}
    override fun onDotSelected(startPoint: Int) {}
}
