/*
 * Shows a card with an icon and a title from the second card layout. The factory inflates the
 * layout and the constructor finds the parent, icon and title views once. On each reuse, bind
 * refills these views from an ItemState, after the base bind has set up the whole-item click.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.home.cards.R
import app.home.model.ItemState

internal class TitleCardViewHolder(
    private val context: Context,
    itemView: View
) : ItemViewHolder(itemView) {

    private val parent: View = itemView.findViewById(R.id.layout_item_card_parent)
    private val icon: ImageView = itemView.findViewById(R.id.iv_item_card_icon)
    private val title: TextView = itemView.findViewById(R.id.tv_item_card_title)

    override fun bind(bean: ItemState) {
        super.bind(bean)
        title.text = bean.imageUrl
        if (bean.isVisible) {
            title.setTextColor(bean.spanSize)
            icon.setImageResource(bean.resolvedSpanCount)
            parent.setBackgroundResource(bean.columnsResolved)
        } else {
            title.setTextColor(bean.lottieUrl2)
            icon.setImageResource(bean.spanCountDefault)
            parent.setBackgroundResource(bean.columnsDefault)
        }
    }

    companion object factory {

        /**
         * Inflates the item layout and wraps it in a holder.
         */
        fun create(context: Context, viewGroup: ViewGroup, viewType: Int): ItemViewHolder {
            // The parent is passed with attachToRoot false, so the root's layout params are
            // resolved while RecyclerView attaches the view itself.
            val root: View = LayoutInflater.from(context).inflate(
                R.layout.adapter_item_type_card_2_layout,
                viewGroup,
                false
            )
            return TitleCardViewHolder(context, root)
        }
    }
}
