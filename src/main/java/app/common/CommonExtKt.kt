/*
 * Holds top-level helpers for unit conversions, resources and flag checks. They work against the
 * application singleton. `dpToPx` stores the display density in the shared `density` field the
 * first time it is called.
 */
package app.common

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorRes
import app.common.util.FlagUtils
import app.core.BaseApplication2

/**
 * Example: 5 gives 5 × 1024 × 1024 = 5,242,880.
 */
fun mbToBytes(n: Int): Long {
    return n * 1024 * 1024L
}

fun minutesToMillis(n: Int): Long {
    return 1000L * 60 * n
}

fun hoursToMillis(n: Int): Long {
    return 1000L * 60 * 60 * n
}

fun View.setOnClick(listener: ((v: View) -> Unit)?){
    if(listener == null){
        setOnClickListener(null)
        return
    }
    setOnClickListener(ClickListener(listener))
}

fun getStringById(id: Int): String {
    return BaseApplication2.instance.getResources().getString(id)
}

/**
 * Multiplies by the display density and truncates toward zero. For example, 16 dp at density 2.75
 * gives 44 px.
 */
fun dpToPx(dp: Int): Int {
    var ret = density
    // A density below 0.01 means it has not been looked up yet. The lookup and cache happen only
    // then.
    if (ret < 0.01) {
        val wm: WindowManager = BaseApplication2.instance.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(displayMetrics)
        ret = displayMetrics.density
        density = ret
    }
    return (dp * ret).toInt()
}

// Display density, looked up once on first use
@JvmField
var density = 0f

fun createColorDrawable(@ColorRes colorId: Int): Drawable {
    return ColorDrawable(BaseApplication2.instance.getResources().getColor(colorId))
}

/**
 * Example: 0b0110.hasFlags(0b0100) is true.
 */
fun Int.hasFlags(mask: Int): Boolean {
    return FlagUtils.hasFlags(this, mask)
}
