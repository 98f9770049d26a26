/*
 * When run, starts a one-second pulse on the activity's btnClean that repeats without end. The
 * handle is stored in activity.animator.
 */
package app.loan.click

import com.dalvevan.cleaner.ui.activitys.loan.TriggerActivity
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import kotlinx.android.synthetic.main.activity_timing.btnClean

class PulseAnimationRunnable(private val activity: TriggerActivity) : Runnable {

    override fun run() {
        activity.animator = YoYo.with(Techniques.Pulse)
            .duration(1000)
            .repeat(-1)
            .playOn(activity.btnClean)
    }
}
