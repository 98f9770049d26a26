package app.ui.listeners

import app.junk.clean.adapter.JunkCleanAdapter
import com.dalvevan.cleaner.ui.activitys.OneCleanActivity

/** An item's check box selects or clears that item. */
class OneCleanStepListener(private val activity: OneCleanActivity) : JunkCleanAdapter.OnChildCheckListener {
    override fun onChildChecked(groupPosition: Int, childPosition: Int, checked: Boolean) {
        activity.setChildChecked(groupPosition, childPosition, checked)
    }
}
