/*
 * Shows a web page whose url and title come from a saved bundle under EXTRA_URL and EXTRA_TITLE.
 * initViews routes by url: one match starts an APK download through ApkInstaller, another hands
 * the url to an external Intent and closes, and any other non-empty url goes through handleUrl and
 * then loads in the BrowserLayout's WebView. The back button and key step back through the WebView
 * history before closing. onResume resumes a pending install, and onDestroy clears installer
 * state, the app cache and the WebView.
 */
package com.dalvevan.cleaner.ui.activitys

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.core.library.net.util.NetworkUtils
import app.core.main.R
import app.referrer.Strings
import app.popup.frequency.ApkInstaller
import app.popup.frequency.PrefsHelper
import app.config.Settings2
import app.hook.config.ConfigStore
import app.ui.listeners.WebPageScrollListener
import app.ui.listeners.WebViewUrlClient
import app.base.activity.BaseActivity
import app.util.CacheUtils
import com.dalvevan.library.widgets.BrowserLayout

/**
 * 网页页面
 */
class WebActivity : BaseActivity(), View.OnClickListener {

    /**
     * Empty until restoreState fills it; initViews chooses its branch from this value.
     */
    private var url = ""
    private var title: String? = ""

    var pageLoaded = false

    override fun initViews() {
        var processBar = findViewById<ProgressBar>(R.id.pb_web)
        // The page progress bar starts at 0 each time the views are set up.
        processBar.progress = 0

        // TextUtils.isEmpty also treats a null title as empty, so the title falls back to the
        // recommend string.
        if (TextUtils.isEmpty(title)) {
            findViewById<TextView>(R.id.tv_activity_title).text = getString(R.string.recommend)
        } else {
            findViewById<TextView>(R.id.tv_activity_title).text = title
        }

        // This branch returns early, so the back and quit buttons below get no click listeners and
        // the page stays open.
        if (!TextUtils.isEmpty(url) && url.contains(Strings.decode(""))) {
            ApkInstaller.getInstanceLazy().startDownload(this, url)
            return
        }

        // The url is parsed and sent in an Intent with a decoded action, then this page finishes.
        if (!TextUtils.isEmpty(url) && url.contains(Strings.decode(""))) {
            val uri = Uri.parse(url)
            startActivity(Intent(Strings.decode(""), uri))
            finish()
            return
        }

        // handleUrl only shows a toast when offline; the page is still loaded afterwards.
        if (!TextUtils.isEmpty(url)) {
            handleUrl(url)
            val scrollWebView = findViewById<BrowserLayout>(R.id.browser_layout).getWebView()
            // If the BrowserLayout has no WebView, no client or scroll listener is attached and no
            // url is loaded.
            if (scrollWebView != null) {
                scrollWebView.setWebViewClient(WebViewUrlClient(this))
                scrollWebView.setOnCustomScrollChangeListener(
                    WebPageScrollListener(
                        scrollWebView,
                        this
                    )
                )
                findViewById<BrowserLayout>(R.id.browser_layout).loadUrl(url)
            }
        } else {
            // With no url there is nothing to show, so the page shows a toast and closes.
            showToast(getString(R.string.tips_get_url_address_failed))
            finish()
        }
        findViewById<ImageView>(R.id.tv_activity_back).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_activity_quit).setOnClickListener(this)
    }


//检查网络并记录主/副网址按钮的点击
    private fun handleUrl(url: String) {
        if (!NetworkUtils.isConnected(activityContext)) {
            showToast(getString(R.string.tips_network_error))
            return
        }

        // Read before either click flag is written below, so it reflects the state from before
        // this visit.
        var isNew = PrefsHelper.getInstance().getBoolean(Strings.decode(""), false)

        // Opening the primary url sets its own flag, then checks the secondary flag; for example,
        // with isNew true and the secondary url opened earlier, this visit stores true and logs a
        // message.
        if (url == Settings2.shared.getPrimaryKey()) {
            PrefsHelper.getInstance().putBoolean(Strings.decode(""), true);
            var isClickSub = PrefsHelper.getInstance().getBoolean(Strings.decode(""), false);
            if (isNew && isClickSub) {
                ConfigStore.holder.getFactory().storeBoolean(true)
                ConfigStore.holder.getFactory().logMessage(Strings.decode(""))
            }
        } else if (url == Settings2.shared.getSecondaryKey()) {
            PrefsHelper.getInstance().putBoolean(Strings.decode(""), true);
            var isClickMain = PrefsHelper.getInstance().getBoolean(Strings.decode(""), false);
            if (isNew && isClickMain) {
                ConfigStore.holder.getFactory().storeBoolean(true)
                ConfigStore.holder.getFactory().logMessage(Strings.decode(""))
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Each return to the page asks ApkInstaller to resume any pending install.
        ApkInstaller.getInstanceLazy().resumeInstall()
    }

    override fun onClick(v: View) {
        val id = v.getId()
        if (id == R.id.tv_activity_back) {
            // The back icon steps back in WebView history while there is one; otherwise it closes
            // the page.
            if (findViewById<BrowserLayout>(R.id.browser_layout) != null && findViewById<BrowserLayout>(
                    R.id.browser_layout
                ).canGoBack()
            ) {
                findViewById<BrowserLayout>(R.id.browser_layout).goBack()
            } else {
                finish()
            }
        } else if (id == R.id.iv_activity_quit) {
            finish()
        }
    }

    override fun onDestroy() {
        // Installer state is cleared before super.onDestroy; the app cache and WebView are torn
        // down after it.
        ApkInstaller.getInstanceLazy().clear()
        super.onDestroy()
        CacheUtils.clearAppCache(activityContext)
        if (findViewById<BrowserLayout>(R.id.browser_layout) != null) {
            findViewById<BrowserLayout>(R.id.browser_layout).destroyDrawingCache()
            findViewById<BrowserLayout>(R.id.browser_layout).destroyWebView()
        }

    }


    override fun getLayoutId(): Int {
        return R.layout.activity_web
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key is consumed only when the WebView has history; otherwise the default
        // handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && findViewById<BrowserLayout>(R.id.browser_layout).canGoBack()) {
            findViewById<BrowserLayout>(R.id.browser_layout).goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun restoreState(saveBundle: Bundle?) {
        super.restoreState(saveBundle)
        val bundle = saveBundle
        if (bundle != null) {
            // A missing title key gives the recommend string and a missing url key gives an empty
            // url.
            title = bundle.getString(WebActivity.EXTRA_TITLE, getString(R.string.recommend));
            url = bundle.getString(WebActivity.EXTRA_URL, "");
        }
    }

    /**
     * Callers use these keys to pass the title and url into this page.
     */
    companion object {
        //标题参数的键
        val EXTRA_TITLE: String = Strings.decode("");

        //网址参数的键
        val EXTRA_URL: String = Strings.decode("");
    }
}
