package app.boost.speed

import android.view.View
import com.dalvevan.loan.anim.activity.AnimView

/** Shrinks the foreground as the user swipes up and unlocks when the swipe or tap completes. */
class ScaleAnimListener(private val lockScreen: LockScreenActivity, private val foreground: View?) :
    AnimView.OnTouchToUnlockListener {

    override fun onSlidePercent(percent: Float) {
        val scale = 1f - 0.2f * percent
        foreground?.scaleX = scale
        foreground?.scaleY = scale
    }

    override fun onSlideAbort() {
        foreground?.scaleX = 1f
        foreground?.scaleY = 1f
    }

    override fun onSlideToUnlock() {
        lockScreen.unlock()
    }
}
