/*
 * Reads screen width in pixels from system Resources, needing no Context.
 */
package core.common.util.display

import android.content.res.Resources

object AppContext {
    fun screenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
}
