/*
 * Click listener for an expandable list that shows the tips_file_no_effect_clean toast for every
 * child click.
 */
package app.ui.listeners

import android.view.View
import android.widget.ExpandableListView
import app.referrer.StringResources
import app.util.ToastManager
import com.dalvevan.cleaner.ui.activitys.OneCleanActivity

class ChildClickListener(private val activity: OneCleanActivity) :
    ExpandableListView.OnChildClickListener {

    override fun onChildClick(
        parent: ExpandableListView,
        v: View,
        groupPosition: Int,
        childPosition: Int,
        id: Long
    ): Boolean {
        ToastManager.show(activity, activity.getString(StringResources.tips_file_no_effect_clean))
        // Returning false leaves the click unconsumed, so the list's default child handling still
        // runs.
        return false
    }

}
