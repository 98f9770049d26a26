/*
 * Base view holder whose bind makes a tap on the whole item reach clickListener; while that stays
 * null, taps are ignored.
 */
package app.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.listener.ItemClickListener
import app.home.model.ItemState

open class ItemViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    var clickListener: ItemClickListener? = null

    open fun bind(bean: ItemState) {
        itemView.setOnClickListener(BeanClickListener(this, bean))
    }
}
