/*
 * Runs a privacy-clean screen with a looping Lottie animation and a "cleaning" label while the
 * result page's interstitial and native ads preload. startCleanAnimation posts a
 * ClipboardClearTask to the animation view and schedules a CleanupTimerTask for 3000 ms later,
 * each given this activity. The companion accessors expose the clipboard manager, the timer,
 * hideTopBar and goToResultPage to code that holds an instance. hideTopBar swaps to a one-shot
 * animation with a PrivacyAnimationListener attached. goToResultPage opens ResultPageActivity with
 * the restored fields, and onDestroy cancels the timer.
 */
package com.dalvevan.cleaner.ui.activitys

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.ads.core.AdManagers
import app.ad.report.SingleReporter
import app.core.main.R
import app.referrer.Strings
import app.ads.ids.AdPositionIds
import app.popup.frequency.TimeStore
import app.net.receiver.NotifyScheduler
import app.ui.listeners.CleanupTimerTask
import app.ui.listeners.ClipboardClearTask
import app.ui.listeners.FinishClickListener
import app.ui.listeners.PrivacyAnimationListener
import app.base.activity.BaseActivity
import com.airbnb.lottie.LottieAnimationView
import java.util.Timer

/**
 * 隐私清理页面
 */
class PrivacyCleanActivity : BaseActivity() {
    /**
     * Only restoreState writes this; openResultPage passes it on unchanged to ResultPageActivity.
     */
    private var fromResult = false
    /**
     * Created in startCleanAnimation, cancelled and set to null in onDestroy; public and also
     * returned by getCleanTimer.
     */
    var cleanTimer: Timer? = null
    /**
     * Filled in initViews; the nullable cast lets a null service result through as null instead of
     * throwing.
     */
    var clipboardManager: ClipboardManager? = null
    private var appName = Strings.decode("")
    /**
     * Stays 1 unless the restored bundle holds its key; openResultPage forwards it.
     */
    private var resultType = 1

    override fun getLayoutId(): Int {
        return R.layout.activity_privacy_clean
    }

    override fun initViews() {
        // Two named report events are sent each time the page's views are set up.
        SingleReporter.reportName(activityContext, Strings.decode(""))
        SingleReporter.reportName(activityContext, Strings.decode(""))

        // Both ads are preloaded under the result page position ids before the clean runs.
        val interstitialManager = AdManagers.getInterstitialManager()
        interstitialManager.preloadAd(activityContext, AdPositionIds.resultPageInterstitialId)

        val nativeManager = AdManagers.getNativeManager()
        nativeManager.preloadAd(activityContext, AdPositionIds.resultPageNativeId)
        clipboardManager = getSystemService(Strings.decode("")) as ClipboardManager?
        startCleanAnimation()
        // The back icon gets a FinishClickListener built with this activity.
        var layoutValue: View = findViewById(R.id.iv_back)
        layoutValue.setOnClickListener(FinishClickListener(this))
    }

    override fun onCreate(savedId: Bundle?) {
        super.onCreate(savedId)

    }


    /**
     * A null bundle keeps the field defaults; a missing key falls back to the given default, such
     * as 1 for resultType and false for fromResult.
     */
    override fun restoreState(saveBundle: Bundle?) {
        super.restoreState(saveBundle)
        val bundle = saveBundle
        if (bundle != null) {
            appName = bundle.getString(Strings.decode(""), Strings.decode(""))
            resultType = bundle.getInt(Strings.decode(""), 1)
            fromResult = bundle.getBoolean(Strings.decode(""), false)
        }
    }

    /**
     * Stores the current time in TimeStore and adds a history entry before opening the result
     * page.
     */
    private fun openResultPage() {
        TimeStore.getInstance().dataTime = System.currentTimeMillis()
        NotifyScheduler.Instances.instance.addToHistory(Strings.decode(""))
        var bundle = Bundle()
        bundle.putString(Strings.decode(""), appName)
        bundle.putInt(Strings.decode(""), resultType)
        bundle.putBoolean(Strings.decode(""), fromResult)
        openActivity(ResultPageActivity::class.java, bundle)
    }

    fun goToResultPage() {
        openResultPage()
    }

    /**
     * The asset folder is set before the animation file, and a repeatCount of -1 makes the
     * animation loop with no end.
     */
    fun startCleanAnimation() {
        val lottieView = findViewById<LottieAnimationView>(R.id.lottieView)
        lottieView.setVisibility(View.VISIBLE);
        lottieView.setImageAssetsFolder(Strings.decode(""))
        val lottieView1 = findViewById<LottieAnimationView>(R.id.lottieView)
        var strDecode = Strings.decode("");
        lottieView1.setAnimation(strDecode)
        val lottieView2 = findViewById<LottieAnimationView>(R.id.lottieView)
        lottieView2.repeatCount = -1
        var strGetString = resources.getString(R.string.privacy_cleanning);
        (findViewById<View>(R.id.tv_progress) as TextView).text = strGetString


        // The posted task runs on the UI thread once the view's message queue reaches it.
        lottieView.post(ClipboardClearTask(this))
        cleanTimer = Timer()
        // java.util.Timer runs the task on its own background thread 3000 ms after scheduling, not
        // on the UI thread.
        cleanTimer?.schedule(CleanupTimerTask(this), 3000)
    }


    /**
     * Hides the top bar, blanks the progress text and loads a second animation file into the same
     * view.
     */
    fun hideTopBar() {
        val layout = findViewById<RelativeLayout>(R.id.rl_pc_top_bar)
        layout.setVisibility(View.GONE);
        (findViewById<View>(R.id.tv_progress) as TextView).text = ""


        val lottieView = findViewById<LottieAnimationView>(R.id.lottieView)
        lottieView.setVisibility(View.VISIBLE)
        val lottieView1 = findViewById<LottieAnimationView>(R.id.lottieView)
        // A repeatCount of 0 plays the animation once, so the listener below can see its end.
        lottieView1.repeatCount = 0
        lottieView1.setImageAssetsFolder(Strings.decode(""))
        val lottieView2 = findViewById<LottieAnimationView>(R.id.lottieView)
        var strDecode = Strings.decode("");
        lottieView2.setAnimation(strDecode)
        lottieView2.addAnimatorListener(PrivacyAnimationListener(this))
        lottieView2.playAnimation()
    }

    /**
     * Cancelling drops the pending task, so if the page closes before 3000 ms the cleanup task
     * never runs.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (cleanTimer != null) {
            cleanTimer?.cancel()
        }
        cleanTimer = null
        val lottieView = findViewById<LottieAnimationView>(R.id.lottieView)
        // clearAnimation is called only while the Lottie view reports it is animating.
        if (lottieView.isAnimating) {
            findViewById<LottieAnimationView>(R.id.lottieView).clearAnimation()
        }
    }

    companion object {
        //启动隐私清理页面
        fun start(context: Context, type: Int, fromResult: Boolean) {
            val intent = Intent(context, PrivacyCleanActivity::class.java)
            intent.putExtra(Strings.decode(""), type)
            intent.putExtra(Strings.decode(""), fromResult)
            context.startActivity(intent)
        }

        /**
         * These static helpers read fields or call methods on the instance passed in.
         */
        fun getClipboardManager(a: PrivacyCleanActivity) = a.clipboardManager
        fun getCleanTimer(a: PrivacyCleanActivity) = a.cleanTimer
        fun callHideTopBar(a: PrivacyCleanActivity) = a.hideTopBar()
        fun callGoToResultPage(a: PrivacyCleanActivity) = a.goToResultPage()
    }
}
