/*
 * Works around orientation requests for translucent or floating activities by using reflection on
 * platform internals. fixOrientation checks the API level before anything else, so the reflective
 * theme check runs only when the API level matches. Both helpers catch every exception and report
 * failure by returning false instead of throwing.
 */
package app.component

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.os.Build

object OrientationFixer {

    // On API 26 only, clears the requested orientation of translucent or floating activities.
    fun fixOrientation(activity: Activity) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucent(activity)) {
            setUnspecifiedOrientation(activity)
        }
    }

    fun setUnspecifiedOrientation(activity: Activity): Boolean {
        try {
            // Reads the private mActivityInfo field declared on Activity itself, which is why it
            // resolves for any subclass. Any failure here returns false.
            val field = Activity::class.java.getDeclaredField("mActivityInfo")
            field.isAccessible = true

            val activityInfo = field.get(activity) as ActivityInfo
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

            field.isAccessible = false
            return true
        } catch (_: Exception) {
            return false
        }
    }

    @SuppressLint("PrivateApi")
    fun isTranslucent(activity: Activity): Boolean {
        var result = false
        try {
            // Loads the hidden window styleable array and lets
            // ActivityInfo.isTranslucentOrFloating judge the activity's theme. If any class, field
            // or method is missing, result stays false.
            val styleableClass = Class.forName("com.android.internal.R\$styleable")
            val windowStyleable = styleableClass.getField("Window").get(null) as IntArray
            val typedArray = activity.obtainStyledAttributes(windowStyleable)
            try {
                val method =
                    ActivityInfo::class.java.getMethod("isTranslucentOrFloating", TypedArray::class.java)
                method.isAccessible = true
                result = method.invoke(null, typedArray) as Boolean
                method.isAccessible = false
            } finally {
                typedArray.recycle()
            }
        } catch (_: Exception) {
        }
        return result
    }
}
