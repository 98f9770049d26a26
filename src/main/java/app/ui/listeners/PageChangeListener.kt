/*
 * ViewPager2 scroll-state callback that, when the pager starts settling, asks the page at position
 * 2 to refresh its junk size if that page is a MeFragment.
 */
package app.ui.listeners

import androidx.viewpager2.widget.ViewPager2
import app.loan.adapter.ActionList
import app.toolkit.dialog.MeFragment

class PageChangeListener(
    private val listener: ActionList
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        when (state) {
            // States 0 (idle) and 1 (dragging) need no action.
            0 -> {
            }

            2 -> {
                val currentFragment = listener.getItemOrNull(2)
                // A null item or another fragment type leaves the safe cast nothing to call.
                if (currentFragment == null || currentFragment is MeFragment) {
                    (currentFragment as? MeFragment)?.updateJunkSize()
                }
            }

            1 -> {
            }
        }
    }

}
