/*
 * Makes two-column items take one of two grid spans and all other items, including positions past
 * the list, the full two.
 */
package ui.card.layout

import androidx.recyclerview.widget.GridLayoutManager
import app.home.model.ItemState

class CardSpanSizeLookup(val items: List<ItemState>) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        if (position >= items.size) {
            return 2
        }
        val item = items[position]
        return if (item.layoutType == "two_columns") 1 else 2
    }
}
