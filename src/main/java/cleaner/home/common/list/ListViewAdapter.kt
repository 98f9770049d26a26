/*
 * Adapts IntPair rows to the grid card adapter with one column, no spacing and group mode -1. Root
 * and item views are inflated from the home card layouts. Each row gets full width and content
 * height, and binding sets the icon and then the title.
 */
package cleaner.home.common.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.cleaner.ui.geometry.IntPair
import app.cleaner.ui.home.card.GridCardAdapter
import app.res.cleaner.CleanerIdRes
import app.res.cleaner.CleanerLayoutRes

/**
 * One-column list of home feature rows; each IntPair is a drawable (first) and a string (second).
 */
class ListViewAdapter(context: Context?, list: List<IntPair>?)
    : GridCardAdapter<IntPair, ListViewAdapter.ItemHolder>(context, list, 1) {

    override fun getSpacing(): Int = 0

    override fun createRootView(): ViewGroup {
        // Inflated with a null parent, so the layout_* attributes on the XML root are not applied.
        return LayoutInflater.from(context).inflate(CleanerLayoutRes.cleaner_home_card_view_root, null) as ViewGroup
    }

    override fun createItemView(): View {
        return LayoutInflater.from(context).inflate(CleanerLayoutRes.cleaner_home_item_card_view, null)
    }

    override fun newViewHolder(itemView: View): ItemHolder = ItemHolder(itemView)

    override fun bindViewHolder(holder: ItemHolder, position: Int) {
        val item = data[position]
        // item!! throws if the list holds null at this position. first and second must be valid
        // resource ids, or setImageResource and setText fail.
        holder.iconView.setImageResource(item!!.first)
        holder.titleView.setText(item.second)
    }

    override fun createItemLayoutParams(position: Int): LinearLayout.LayoutParams {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving each row full width and the height
        // of its content.
        return LinearLayout.LayoutParams(-1, -2)
    }

    override fun getGroupMode(): Int = -1

    class ItemHolder(itemView: View) : GridCardAdapter.GridItemViewHolder(itemView) {
        var iconView: ImageView = itemView.findViewById(CleanerIdRes.iv_icon)
        var titleView: TextView = itemView.findViewById(CleanerIdRes.tv_title)
    }
}
