package app.ui.listeners

import com.dalvevan.cleaner.ui.activitys.WebActivity
import com.dalvevan.library.widgets.BrowserLayout

/**
 * Scroll events of the page; the page needs no reaction to them.
 */
class WebPageScrollListener(
    private val webView: BrowserLayout.ScrollWebView,
    private val activity: WebActivity
) : BrowserLayout.ScrollWebView.OnCustomScrollChangeListener {

    override fun onScrollChanged(left: Int, top: Int, oldLeft: Int, oldTop: Int) {}
}
