package app.boost.speed

import android.content.Intent
import android.view.View
import com.dalvevan.cleaner.ui.activitys.OneCleanActivity

/** The lock screen's ROM button: opens the clean screen and leaves the lock screen. */
class SpeedBoostActionOne(private val lockScreen: LockScreenActivity) : (View) -> Unit {
    override fun invoke(v: View) {
        v.context.startActivity(Intent(v.context, OneCleanActivity::class.java))
        lockScreen.unlock()
    }
}
