package app.boost.speed

import android.content.Intent
import android.view.View
import com.dalvevan.cleaner.notification.NotificationTransferAct

/** The lock screen's ROM button: opens the clean screen and leaves the lock screen. */
class SpeedBoostActionOne(private val lockScreen: LockScreenActivity) : (View) -> Unit {
    override fun invoke(v: View) {
        v.context.startActivity(Intent().setClassName(v.context, NotificationTransferAct.SCREENS + "OneCleanActivity"))
        lockScreen.unlock()
    }
}
