package app.ui.listeners

import app.ads.core.listener.AdLoadListener
import app.ads.core.listener.CacheableAd
import com.dalvevan.cleaner.ui.activitys.ResultPageActivity

/** The result page's native ad, when it loads after the page asked for it. */
class ResultPageCallback(private val activity: ResultPageActivity) : AdLoadListener {
    override fun onAdLoaded(ad: CacheableAd) {
        if (!activity.isDestroyed) {
            activity.showAd(ad)
        }
    }

    override fun onError(code: Int, msg: String) {
    }
}
