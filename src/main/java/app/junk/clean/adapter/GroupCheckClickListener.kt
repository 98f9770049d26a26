/*
 * Passes a tap on a group row's checkbox to the adapter's group listener, with the group position
 * and the checkbox's checked state.
 */
package app.junk.clean.adapter

import android.view.View

internal class GroupCheckClickListener(private val adapter: JunkCleanAdapter, private val groupPosition: Int, private val holder: JunkCleanAdapter.GroupHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        val listener = adapter.groupListener
        if (listener != null) {
            listener.onGroupChecked(groupPosition, holder.checkBox.isChecked)
        }
    }

}
