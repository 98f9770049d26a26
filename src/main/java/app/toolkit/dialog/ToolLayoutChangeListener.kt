/*
 * One-shot layout callback for the title icon. It unregisters itself on its first layout change,
 * then shows the v_line divider unless isListShort reports that every row fits.
 */
package app.toolkit.dialog

import android.view.View
import com.cleaner.app.IdRes

class ToolLayoutChangeListener constructor(val parent:  ToolLayoutRunnable)  : View.OnLayoutChangeListener {

    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        v.removeOnLayoutChangeListener(this)
        if (parent.fragment.isListShort()) {
            parent.fragment.requireView().findViewById<View>(IdRes.v_line).visibility = View.INVISIBLE
        } else {
            parent.fragment.requireView().findViewById<View>(IdRes.v_line).visibility = View.VISIBLE
        }
    }
}
