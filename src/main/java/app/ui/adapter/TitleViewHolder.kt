/*
 * Shows a title row with an optional icon and an optional setting image, each hidden when its
 * resource id is zero. Unlike the card holders, bind does not call super.bind. As a result, the
 * whole row gets no click wiring from this holder, and only the setting image forwards taps to
 * clickListener, through TitleSettingClickListener.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.home.cards.R
import app.home.model.ItemState

internal class TitleViewHolder(
    itemView: View
) : ItemViewHolder(itemView) {

    private val icon: ImageView = itemView.findViewById(R.id.iv_item_title_icon)
    private val setting: ImageView = itemView.findViewById(R.id.iv_item_title_setting)

    override fun bind(bean: ItemState) {
        // A resource id of 0 hides the corresponding image
        if (0 == bean.spanCount) {
            icon.visibility = View.GONE
        } else {
            icon.visibility = View.VISIBLE
            icon.setImageResource(bean.spanCount)
        }
        if (0 == bean.spanSizeLarge) {
            setting.visibility = View.GONE
        } else {
            setting.visibility = View.VISIBLE
            setting.setImageResource(bean.spanSizeLarge)
            // A new listener is set on each bind so that taps report the item bound now, not one
            // from before recycling.
            setting.setOnClickListener(TitleSettingClickListener(this, bean))
        }
    }

    companion object factory {

        /**
         * Inflates the item layout and wraps it in a holder.
         */
        fun create(context: Context, viewGroup: ViewGroup, viewType: Int): ItemViewHolder {
            val root: View = LayoutInflater.from(context).inflate(
                R.layout.adapter_item_type_title_layout,
                viewGroup,
                false
            )
            return TitleViewHolder(root)
        }
    }
}
