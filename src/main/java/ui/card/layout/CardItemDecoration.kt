/*
 * Sets the spacing around each card in a RecyclerView. Vertical gaps come from each ItemState's
 * marginTop and marginBottom in dp, with extra space above the first item and below the last. Only
 * the three card view types get side insets. Two-column cards ask the GridLayoutManager's span
 * lookup which column they are in, so the inner edges get a narrow gap.
 */
package ui.card.layout

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.device.ResourceUtil
import app.util.DpUtils
import app.home.model.ItemState

class CardItemDecoration(var topOffset: Int?, val items: List<ItemState>) : RecyclerView.ItemDecoration() {

    /**
     * Only an exact 0 is replaced with 35dp in pixels. The first item reads topOffset with !!, so
     * callers must pass a non-null value.
     */
    init {
        if (topOffset == 0) {
            topOffset = DpUtils.dpToPx(35f)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // getChildAdapterPosition returns NO_POSITION (-1) for views no longer bound to the
        // adapter. Such views, and positions past the items list, get no offsets.
        if (position < 0 || position >= items.size) return

        val item = items[position]
        val spanCount = 2

        // A one-item list takes only this branch, so it gets the top extra but not the last item's
        // +25dp. Example: topOffset is 35dp in pixels and marginTop is 5, so top = px(35dp) +
        // px(15dp).
        if (position == 0) {
            outRect.top = topOffset!! + DpUtils.dpToPx(item.marginTop + 10f)
            outRect.bottom = DpUtils.dpToPx(item.marginBottom)
        } else if (position == items.size - 1) {
            outRect.top = DpUtils.dpToPx(item.marginTop)
            outRect.bottom = DpUtils.dpToPx(item.marginBottom + 25)
        } else {
            outRect.top = DpUtils.dpToPx(item.marginTop)
            outRect.bottom = DpUtils.dpToPx(item.marginBottom)
        }

        if (item.viewType == "card_1" || 
            item.viewType == "card_2" || 
            item.viewType == "card_3") {
            
            if (item.layoutType == "two_columns") {
                val layoutManager = parent.layoutManager as GridLayoutManager
                // The span count is fixed at 2, so the index is 0 for the left column and 1 for
                // the right. The cast requires a GridLayoutManager.
                val spanIndex = layoutManager.spanSizeLookup.getSpanIndex(position, spanCount)

                // Right column gets the narrow inner gap on its left side
                if (spanIndex == 1) {
                    outRect.left = DpUtils.dpToPx(3.5f)
                    outRect.right = DpUtils.dpToPx(15f)
                } else {
                    outRect.left = DpUtils.dpToPx(15f)
                    outRect.right = DpUtils.dpToPx(3.5f)
                }
            } else {
                // Single-column cards get a 15dp inset on both sides. Other view types keep the
                // zero sides RecyclerView resets before this call.
                outRect.left = ResourceUtil.dpToPx(15)
                outRect.right = ResourceUtil.dpToPx(15)
            }
        }
    }
}
