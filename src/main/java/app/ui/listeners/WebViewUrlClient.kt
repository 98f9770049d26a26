/*
 * Loads every link inside the same WebView and ties the pb_web progress bar to page loads. The bar
 * shows when a page starts, and when the page finishes it is filled, hidden and the activity's
 * pageLoaded flag is set.
 */
package app.ui.listeners

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import app.core.main.R
import com.dalvevan.cleaner.ui.activitys.WebActivity

/**
 * Keeps links inside the page and shows the progress bar while a page loads.
 */
class WebViewUrlClient(private val activity: WebActivity) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        view.loadUrl(url)
        // Returning true tells the WebView that the URL was handled here, so no other app is asked
        // to open it.
        return true
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        activity.findViewById<ProgressBar>(R.id.pb_web)?.visibility = View.VISIBLE
    }

    override fun onPageFinished(view: WebView, url: String?) {
        activity.pageLoaded = true
        // The ?. skips the bar when the layout has no pb_web view.
        activity.findViewById<ProgressBar>(R.id.pb_web)?.let {
            it.progress = 100
            it.visibility = View.GONE
        }
    }
}
