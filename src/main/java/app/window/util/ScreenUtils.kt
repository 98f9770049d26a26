package app.window.util

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.os.Build
import android.os.PowerManager
import android.text.format.DateFormat
import android.view.View
import android.view.WindowManager
import java.util.Date

/** Screen, keyguard and window helpers of the lock screen and the popups. */
class ScreenUtils {

    /** Lets the activity show over the keyguard and asks the keyguard to go away. */
    fun unlockKeyguard(activity: Activity) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
    }

    fun formatTime(context: Context, millis: Long): String {
        return DateFormat.getTimeFormat(context).format(Date(millis))
    }

    fun isScreenOn(context: Context): Boolean = isScreenOn2(context)

    /** True while the keyguard is locked, so details need an unlock first. */
    fun isFeatureEnabled(context: Context): Boolean {
        val km = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager?
        return km != null && km.isKeyguardLocked
    }

    /** True when the display has a cutout that a full-screen window would cover. */
    fun isRomCompatible(activity: Activity): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
                activity.window.decorView.rootWindowInsets?.displayCutout != null
    }

    fun setFullScreenParams(activity: Activity, attrs: WindowManager.LayoutParams, fullScreen: Boolean) {
        attrs.flags = attrs.flags or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
        attrs.flags = if (fullScreen) attrs.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
        else attrs.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
    }

    fun hideSystemUi(decorView: View) {
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    companion object {
        @JvmStatic
        val instance: ScreenUtils = ScreenUtils()

        @JvmStatic
        fun isScreenOn2(context: Context): Boolean {
            val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager?
            return pm != null && pm.isInteractive
        }
    }
}
