package app.loan.click

import app.referrer.MainApplication
import app.referrer.Strings
import app.popup.frequency.prefs.PrefsStore
import app.timer.core.TimerListener
import app.util.LogUtils
import app.window.util.ScreenUtils
import com.dalvevan.cleaner.ui.activitys.loan.ApkActivity

class ApkCountdownCallback(
    private val activity: ApkActivity,
    private val currentCount: Int
) : TimerListener {

    override fun onTick(millisUntilFinished: Long) {
        LogUtils.debug(ApkTagHolder.tag, Strings.decode("") + millisUntilFinished)
    }

    override fun onFinish() {
        if (!activity.isFinishing) {
            if (!ScreenUtils.isScreenOn2(MainApplication.sharedApp)) {
                LogUtils.debug(ApkTagHolder.tag, Strings.decode("") + ScreenUtils.isScreenOn2(MainApplication.sharedApp))
            } else {
                PrefsStore.dailyCount = currentCount + 1
                activity.openOptimizeActivity()
            }
        }
    }
}
