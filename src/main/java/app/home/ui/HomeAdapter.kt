/*
 * Shows a list of ItemState entries in a RecyclerView. getItemViewType maps each entry's view type
 * string to an integer code, and onCreateViewHolder maps that code back to a holder factory. The
 * two tables must stay in step, because an unknown string falls back to the base type, which
 * onCreateViewHolder rejects by throwing. Assigning items triggers no refresh by itself.
 */
package app.home.ui

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.home.model.ItemState
import app.ui.adapter.DescCardViewHolder
import app.ui.adapter.IconCardViewHolder
import app.ui.adapter.ItemViewHolder
import app.ui.adapter.LottieCardViewHolder
import app.ui.adapter.TitleCardViewHolder
import app.ui.adapter.TitleViewHolder
import app.ui.listener.ItemClickListener

open class HomeAdapter(private val context: Context) : RecyclerView.Adapter<ItemViewHolder>() {
    var items: List<ItemState>? = null
    var clickListener: ItemClickListener? = null

    override fun getItemViewType(position: Int): Int {
        // With no list, this falls back to RecyclerView's default type, which is 0.
        val items = this.items ?: return super.getItemViewType(position)
        return when (items[position].viewType) {
            "title" -> 1000
            "content_lottie" -> 1100
            "card_1" -> 1200
            "card_2" -> 1300
            "card_3" -> 1400
            else -> super.getItemViewType(position)
        }
    }

    /**
     * This is a bounds-checked lookup, unlike onBindViewHolder. It returns null for a missing
     * list, a negative index, or an index at or past the list size.
     */
    fun getItem(position: Int): ItemState? {
        if (items != null && position >= 0) {
            return if (position < items!!.size) {
                items!![position]
            } else {
                null
            }
        }
        return null
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items!![position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val holder = when (viewType) {
            1000 -> TitleViewHolder.factory.create(context, parent, viewType)
            1100 -> LottieCardViewHolder.factory.create(context, parent, viewType)
            1200 -> IconCardViewHolder.factory.create(context, parent, viewType)
            1300 -> TitleCardViewHolder.factory.create(context, parent, viewType)
            1400 -> DescCardViewHolder.factory.create(context, parent, viewType)
            else -> throw IllegalArgumentException("Whether BaseItemAdapter getItemViewType is overridden")
        }
        // The listener is copied once at creation, so later changes to clickListener don't reach
        // holders that already exist.
        holder.clickListener = clickListener
        return holder
    }

    /**
     * A null list counts as zero items.
     */
    override fun getItemCount(): Int = items?.size ?: 0
}
