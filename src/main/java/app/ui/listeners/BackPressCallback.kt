/*
 * Callback that, on progress value 2 only, sends the main activity's task to the back and marks an
 * exit as pending.
 */
package app.ui.listeners

import app.callback.Callback
import com.dalvevan.cleaner.ui.activitys.MainActivity

class BackPressCallback(val activity: MainActivity) : Callback {

    override fun onProgress(progress: Int) {
        if (progress == 2) {
            activity.moveTaskToBack(true)
            MainActivity.setExitPending(activity, true)
        }
    }
}
