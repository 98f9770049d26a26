/*
 * Passes adapter item clicks on to HomeFragment2, except those at positions that PositionFilter
 * reports as filtered, which are dropped.
 */
package app.toolkit.dialog

import android.view.View
import app.home.model.ItemState
import app.ui.filter.PositionFilter
import app.ui.listener.ItemClickListener

class ItemClickRelay(val fragment: HomeFragment2) : ItemClickListener {

    override fun onItemClick(view: View, item: ItemState, position: Int) {
        if (PositionFilter.isFiltered(position)) {
            return
        }
        fragment.handleItemClick(view, item, position)
    }

}
