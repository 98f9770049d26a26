/*
 * Posted from setupTitleBar, this decides the divider's visibility only once the title icon's
 * position is known, because isListShort reads the icon's bottom edge.
 */
package app.toolkit.dialog

import android.view.View
import androidx.core.view.ViewCompat
import com.cleaner.app.IdRes

// Shows or hides the divider once the title icon has been laid out.
class ToolLayoutRunnable constructor(val fragment: ToolkitFragment)  : Runnable {

    override fun run() {
        fragment.toolbarView?.icon?.let {
            // Before the icon is laid out, or while a layout is pending, its bottom is stale, so
            // the decision waits for a ToolLayoutChangeListener.
            if (!ViewCompat.isLaidOut(it) || it.isLayoutRequested) {
                it.addOnLayoutChangeListener(ToolLayoutChangeListener(this))
            } else {
                if (fragment.isListShort()) {
                    fragment.requireView().findViewById<View>(IdRes.v_line).visibility = View.INVISIBLE
                } else {
                    fragment.requireView().findViewById<View>(IdRes.v_line).visibility = View.VISIBLE
                }
            }
        }
    }
}
