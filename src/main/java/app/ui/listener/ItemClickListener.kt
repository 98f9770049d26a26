/*
 * Receives item taps with the tapped view, its item and adapter position.
 */
package app.ui.listener

import android.view.View
import app.home.model.ItemState

interface ItemClickListener {

    fun onItemClick(
        view: View,
        item: ItemState,
        position: Int
    )
}
