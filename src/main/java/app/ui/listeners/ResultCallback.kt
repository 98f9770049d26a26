/*
 * Reports ad events for the result page under names chosen by whether the page is the final
 * result. Each show and each click sends one report. The first click also sends a second report,
 * and then sets the shared boolean flag so later clicks send only one. Close and error events do
 * nothing.
 */
package app.ui.listeners

import app.referrer.Strings
import app.ads.core.listener.AdShowListener
import app.ad.report.SingleReporter
import com.dalvevan.cleaner.ui.activitys.ResultPageActivity
import kotlin.jvm.internal.Ref

class ResultCallback(val activity: ResultPageActivity, val state: Ref.BooleanRef) : AdShowListener {

    override fun onAdShown() {
        SingleReporter.reportName(activity,if (ResultPageActivity.isFinalResultOf(activity)) Strings.decode("") else Strings.decode(""))
    }

    override fun onAdClicked() {
        SingleReporter.reportName(activity,if (ResultPageActivity.isFinalResultOf(activity)) Strings.decode("") else Strings.decode(""))
        if (!state.element) {
            state.element = true
            SingleReporter.reportName(activity,if (ResultPageActivity.isFinalResultOf(activity)) Strings.decode("") else Strings.decode(""))
        }
    }

    override fun onAdClosed() {
    }

    override fun onError(code: Int, reason: String) {
    }
}
