/*
 * Groups device and process queries: process name and main-process checks, screen state, keyguard
 * security and display metrics, plus a toast and time-expiry helpers. Process results are cached
 * in `AppGlobals`, so they are computed at most once per successful lookup. Most queries catch
 * failures and fall back to a fixed value.
 */
package app.common.util

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.app.KeyguardManager
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.PowerManager
import android.os.Process
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.Toast
import app.core.AppGlobals
import app.core.BaseApplication2
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Random

object SystemUtils {
    private val tempRect = Rect()
    @SuppressLint("ConstantLocale")
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())!!
    private val random = Random(System.currentTimeMillis())

    fun noOp() {}

    @SuppressLint("InflateParams")
    fun showToast(context: Context, message: String, global: Boolean = false) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    fun isCurrentMainProcess() = isMainProcess(BaseApplication2.instance.applicationContext)

    fun isMainProcess(context: Context): Boolean {
        // The cached result is kept in `AppGlobals.debuggable`. A null there means it has not been
        // computed yet.
        var isMainProcess = AppGlobals.debuggable
        if (isMainProcess == null) {
            val processName = getProcessName(context)
            // This is the main process only when a process name was found and it equals the
            // package name.
            isMainProcess = !TextUtils.isEmpty(processName) && processName == context.packageName
            AppGlobals.debuggable = isMainProcess
        }
        return isMainProcess
    }

    fun getProcessName(context: Context): String? {
        if (AppGlobals.processName == null) {
            // The lookup runs only while the cache is null. If no name is found, it is tried again
            // on the next call.
            AppGlobals.processName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Application.getProcessName()
            } else {
                val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // On API levels below P, this searches the running processes for the current pid.
                // It gives null if the list is null or no entry matches.
                am.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
            }
        }
        return AppGlobals.processName
    }

    /**
     * A non-positive `expireInMillis` never expires. For example, a start of 1000, now 4000 and a
     * limit of 2000 gives a diff of 3000, which is expired. A clock that has moved behind the
     * start also counts as expired.
     */
    fun isExpired(startTime: Long, expireInMillis: Long): Boolean {
        val now = System.currentTimeMillis()
        val diff = now - startTime
        return expireInMillis > 0 && (diff < 0 || diff > expireInMillis)
    }

    /**
     * Gives null, after reporting to the tracker, if the power service query throws.
     */
    fun isScreenOn3(context: Context): Boolean? {
        return try {
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            powerManager.isScreenOn
        } catch (e: Throwable) {
            BaseApplication2.instance.tracker.onError(e)
            null
        }
    }

    /**
     * Uses `isDeviceSecure` on M and above and `isKeyguardSecure` below. Any exception yields
     * false.
     */
    fun isDeviceSecure(context: Context) : Boolean {
        try {
            val keyguardManager = context.getSystemService(
                Context.KEYGUARD_SERVICE) as KeyguardManager
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                keyguardManager.isDeviceSecure
            } else keyguardManager.isKeyguardSecure
        } catch (ignored: Exception) {
        }
        return false
    }

    fun getScreenMetrics(context: Context): DisplayMetrics {
        val metrics = DisplayMetrics()
        try {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = wm.defaultDisplay
            display.getMetrics(metrics)
        } catch (e: Exception) {
            // If the query fails, the width and height fall back to 100 pixels. The other fields
            // keep their `DisplayMetrics` defaults.
            metrics.widthPixels = 100
            metrics.heightPixels = 100
        }
        return metrics
    }

    /**
     * Unlike `getScreenMetrics`, this reports the full display size without subtracting system
     * decorations. It has the same 100×100 fallback.
     */
    fun getRealScreenMetrics(context: Context): DisplayMetrics {
        val metrics = DisplayMetrics()
        try {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = wm.defaultDisplay
            display.getRealMetrics(metrics)
        } catch (e: Exception) {
            metrics.widthPixels = 100
            metrics.heightPixels = 100
        }
        return metrics
    }

}
