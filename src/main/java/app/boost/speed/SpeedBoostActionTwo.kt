package app.boost.speed

import android.content.Intent
import android.view.View
import com.dalvevan.cleaner.ui.activitys.IncreaseSpeedActivity

/** The lock screen's RAM button: opens the speed screen and leaves the lock screen. */
class SpeedBoostActionTwo(private val lockScreen: LockScreenActivity) : (View) -> Unit {
    override fun invoke(v: View) {
        v.context.startActivity(Intent(v.context, IncreaseSpeedActivity::class.java))
        lockScreen.unlock()
    }
}
