/*
 * Default header used when no factory supplies one. It gives its parent the layout and view ids
 * the header needs, then sets the folder its animation loads image assets from. A null context
 * throws, because it is forced with !!.
 */
package app.cleaner.ui.home.header

import app.res.cleaner.CleanerIdRes
import app.res.cleaner.CleanerLayoutRes
import android.content.Context

class CleanerHeaderView(context: Context?) : CleanerHeaderView2(context!!) {
    override fun getMainHeaderLayoutId(): Int {
        return CleanerLayoutRes.base_main_header_view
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
        animationView?.setImageAssetsFolder("empty_img/");
    }
}
