package app.ui.adapter

import android.view.View
import app.home.model.ItemState

/**
 * Forwards a click on the title's setting icon to the holder's click listener.
 */
internal class TitleSettingClickListener(
    private val holder: TitleViewHolder,
    private val item: ItemState
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // As with row clicks, nothing happens while clickListener is null, and position is read at
        // click time.
        holder.clickListener?.onItemClick(
            view = view!!,
            item = item,
            position = holder.adapterPosition
        )
    }
}
