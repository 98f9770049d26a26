/*
 * Grid adapter for home cards, where each item is an IntPair of an image resource and a text
 * resource. The base GridCardAdapter drives the process; this class supplies the inflated root and
 * item views, 7 dp spacing, per-item layout params and the binding of each item.
 */
package app.home.card

import app.res.cleaner.CleanerIdRes
import app.res.cleaner.CleanerLayoutRes
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.cleaner.ui.geometry.IntPair
import app.cleaner.ui.home.card.GridCardAdapter
import app.device.ResourceUtil

class HomeCardAdapter(context: Context?, columns: Int, list: List<IntPair>?)
    : GridCardAdapter<IntPair, HomeCardAdapter.CardViewHolder>(context, list, columns) {

    override fun getSpacing(): Int {
        return ResourceUtil.dpToPx(7)
    }

    override fun createRootView(): ViewGroup {
        return LayoutInflater.from(context).inflate(CleanerLayoutRes.cleaner_home_card_view_root, null) as ViewGroup
    }

    override fun createItemView(): View {
        // Inflated with no parent, so layout_ attributes on the XML root are dropped; item sizing
        // comes from createItemLayoutParams instead.
        val view = LayoutInflater.from(context).inflate(CleanerLayoutRes.cleaner_home_item_card_view, null)
        return view
    }

    override fun newViewHolder(viewGroup: View): CardViewHolder {
        return CardViewHolder(viewGroup)
    }

    override fun bindViewHolder(viewHolder: CardViewHolder, position: Int) {
        val item = data.get(position)
        // first is used as an image resource id and second as a text resource id; a null entry in
        // the list throws here.
        viewHolder.iconView.setImageResource(item!!.first);
        viewHolder.titleView.setText(item.second);
    }

    override fun createItemLayoutParams(position: Int): LinearLayout.LayoutParams {
        // Width MATCH_PARENT and height WRAP_CONTENT. Equal weights of 1 split a row evenly, so
        // three items in a row each get a third of it.
        val layoutParams = LinearLayout.LayoutParams(-1, -2)
        layoutParams.weight = 1.0f
        return layoutParams
    }

    override fun getGroupMode(): Int {
        return -1
    }

    class CardViewHolder(itemView: View) : GridCardAdapter.GridItemViewHolder(itemView) {
        var iconView: ImageView = itemView.findViewById(CleanerIdRes.iv_icon)
        var titleView: TextView = itemView.findViewById(CleanerIdRes.tv_title)
    }
}
