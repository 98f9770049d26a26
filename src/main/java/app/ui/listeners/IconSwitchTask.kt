/*
 * Timer task posting an IconAnimationRunnable to the UI thread on each tick; the shared progress
 * ref keeps the icon index between ticks.
 */
package app.ui.listeners

import apps.AppInfo
import com.dalvevan.cleaner.ui.activitys.IncreaseSpeedActivity
import java.util.TimerTask
import kotlin.jvm.internal.Ref

class IconSwitchTask(
    val activity: IncreaseSpeedActivity,
    val progress: Ref.IntRef,
    val icons: List<AppInfo>
) : TimerTask() {

    override fun run() {
        activity.runOnUiThread(IconAnimationRunnable(this))
    }

}
