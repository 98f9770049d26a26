package app.loan.click

import android.widget.Button
import app.cleaner.referrer.IdRes
import com.dalvevan.cleaner.ui.activitys.loan.ApkActivity
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo

class ApkPulseTask(private val activity: ApkActivity) : Runnable {

    override fun run() {
        activity.animation = YoYo.with(Techniques.Pulse)
            .duration(1000)
            .repeat(-1)
            .playOn(activity.findViewById<Button>(IdRes.btnClean))
    }
}
