/*
 * Passes a tap on a child row's checkbox to the adapter's child listener, with the row's group and
 * child positions and the checkbox's checked state.
 */
package app.junk.clean.adapter

import android.view.View

internal class ChildCheckClickListener(private val adapter: JunkCleanAdapter, private val groupPosition: Int, private val childPosition: Int, private val holder: JunkCleanAdapter.ChildHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        val listener = adapter.childListener
        if (listener != null) {
            listener.onChildChecked(groupPosition, childPosition, holder.checkBox.isChecked)
        }
    }

}
