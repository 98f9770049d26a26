/*
 * Tracks the whole app moving between foreground and background through the utilcode app-status
 * listener, recording each change in stored preferences and, on leaving, in the notification
 * scheduler.
 */
package app.ui.listeners

import android.app.Activity
import com.blankj.utilcode.util.Utils
import app.referrer.Strings
import app.net.receiver.NotifyScheduler
import app.popup.frequency.PrefsHelper
import app.util.LogUtils
import com.dalvevan.cleaner.ui.activitys.MainActivity

class ActivityLifecycleCallback : Utils.OnAppStatusChangedListener {

    private val activity: MainActivity

    constructor(activity: MainActivity) {
        this.activity = activity
    }

    override fun onForeground(activity: Activity) {
        LogUtils.info(MainActivity.getTag(this.activity), Strings.decode(""))
        val prefHelper = PrefsHelper.instance
        prefHelper.ensureLoaded()
        // Entering the foreground resets this stored int to 0; ensureLoaded runs first on the
        // shared PrefsHelper, as it does before every write here.
        prefHelper.putInt(Strings.decode(""), 0)
    }

    override fun onBackground(activity: Activity) {
        LogUtils.info(MainActivity.getTag(this.activity), Strings.decode(""))
        val prefHelper = PrefsHelper.instance
        prefHelper.ensureLoaded()
        // Two separate keys each receive the moment the app left the foreground, in milliseconds
        // since the epoch.
        prefHelper.putLong(Strings.decode(""), System.currentTimeMillis())
        val prefHelper2 = PrefsHelper.instance
        prefHelper2.ensureLoaded()
        prefHelper2.putLong(Strings.decode(""), System.currentTimeMillis())
        NotifyScheduler.scheduler.setMode(0)
    }

}
