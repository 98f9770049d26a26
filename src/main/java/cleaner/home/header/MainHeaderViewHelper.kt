/*
 * Supplies the shared cleaner header with this module's main header layout and the resource ids of
 * its Lottie view and two text views. Once the header is ready, it points the animation's image
 * assets at the empty_img/ folder.
 */
package cleaner.home.header

import android.content.Context
import app.cleaner.ui.home.header.CleanerHeaderView2
import cleaner.res.common.CleanerIdRes
import cleaner.res.common.CleanerLayoutRes

class MainHeaderViewHelper(context: Context) : CleanerHeaderView2(context) {
    override fun getMainHeaderLayoutId(): Int {
        return CleanerLayoutRes.cleaner_main_header_view
    }

    override fun getLottieCleanerId(): Int {
        return CleanerIdRes.lottie_clear
    }

    override fun getTvcleanId(): Int {
        return CleanerIdRes.tv_clean
    }

    override fun getTvCleanDescId(): Int {
        return CleanerIdRes.tv_clean_desc
    }

    override fun onHeaderReady() {
        super.onHeaderReady()
        animationView?.imageAssetsFolder = "empty_img/"
    }
}
