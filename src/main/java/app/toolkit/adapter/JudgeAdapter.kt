package app.toolkit.adapter

import android.content.Context
import app.home.model.ItemState
import app.home.ui.HomeAdapter
import app.ui.listener.ItemClickListener

/**
 * Home card adapter that marks the cards of features still to run today.
 */
class JudgeAdapter(context: Context) : HomeAdapter(context) {

    @JvmName("putItems")
    fun setItems(cards: List<ItemState>) {
        items = cards
        notifyDataSetChanged()
    }

    fun setItemClickListener(listener: ItemClickListener) {
        clickListener = listener
    }

    /** Marks (or clears) every card whose action is the given one. */
    fun setItemChecked(action: String, checked: Boolean) {
        items?.forEach {
            if (it.action == action) {
                it.isVisible = checked
            }
        }
    }

    fun refreshCheckedItems() {
        notifyDataSetChanged()
    }
}
