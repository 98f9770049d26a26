package app.ui.adapter

import android.view.View
import app.home.model.ItemState

/**
 * Forwards a click on the whole item to the holder's click listener.
 */
internal class BeanClickListener(
    private val listener: ItemViewHolder,
    private val item: ItemState
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Clicks are dropped while clickListener is null; a null view throws at the !! assertion.
        listener.clickListener?.onItemClick(
            view = view!!,
            item = item,
            position = listener.adapterPosition
        )
    }
}
