/*
 * Links an interstitial's show events to the result page. A closed ad and a show error both lead
 * to showResult, while shown and clicked events do nothing.
 */
package app.ui.listeners

import app.ads.core.listener.AdShowListener
import com.dalvevan.cleaner.ui.activitys.ResultPageActivity
import kotlin.jvm.internal.Ref

/** The interstitial before the result: once it closes or fails, the result shows. */
class ResultPageAdCallback(private val activity: ResultPageActivity, private val done: Ref.BooleanRef) : AdShowListener {
    override fun onAdShown() {
    }

    override fun onError(code: Int, msg: String) {
        showResult()
    }

    override fun onAdClosed() {
        showResult()
    }

    override fun onAdClicked() {
    }

    private fun showResult() {
        // done is a Ref shared with the caller, so the result shows at most once even when an
        // error and a close both arrive.
        if (!done.element) {
            done.element = true
            activity.showResult()
        }
    }
}
