package app.ui.listeners

import androidx.viewpager2.widget.ViewPager2
import app.clean.core.ui.adapter.HomePageAdapter
import app.toolkit.dialog.MeFragment

class PageChangeListener(
    private val listener: HomePageAdapter
) : ViewPager2.OnPageChangeCallback() {

    override fun O00000Oo(state: Int) {
        super.O00000Oo(state)
        when (state) {
            0 -> {
            }

            2 -> {
                val currentFragment = listener.getItemOrNull(2)
                if (currentFragment == null || currentFragment is MeFragment) {
                    (currentFragment as? MeFragment)?.updateJunkSize()
                }
            }

            1 -> {
            }
        }
    }

}
