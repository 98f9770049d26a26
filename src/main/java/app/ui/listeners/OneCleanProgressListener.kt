package app.ui.listeners

import app.junk.clean.adapter.JunkCleanAdapter
import com.dalvevan.cleaner.ui.activitys.OneCleanActivity

/** A group's check box selects or clears all of its items. */
class OneCleanProgressListener(private val activity: OneCleanActivity) : JunkCleanAdapter.OnGroupCheckListener {
    override fun onGroupChecked(groupPosition: Int, checked: Boolean) {
        activity.setChildChecked(groupPosition, -1, checked)
    }
}
