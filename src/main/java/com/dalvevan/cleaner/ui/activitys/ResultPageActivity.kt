/*
 * Shows the outcome screen after one of several device-tool flows, using the flow type, scene
 * number and final-or-intermediate flag read in restoreState to fill a colored header with a bold
 * title and a subtitle and to pick analytics events. initViews first looks for an interstitial,
 * trying the result-page slot and then the splash slot. If neither is cached it calls showResult
 * at once; otherwise it shows the interstitial with a ResultPageAdCallback that holds this
 * activity, and onResume also runs showResult while pendingRefresh is true. showResult restarts
 * the header animation, logs two events and puts a native ad into adContainer. Leaving through
 * back or the toolbar icon logs a summary event and opens MainActivity.
 */
package com.dalvevan.cleaner.ui.activitys

import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ads.core.AdManagers
import app.ads.core.listener.CacheableAd
import app.ad.report.SingleReporter
import ads.nativead.style.CtaButtonStyle
import app.analytics.FirebaseEventLogger
import app.main.referrer.ColorRes
import app.main.referrer.DrawableRes
import app.main.referrer.IdRes
import app.main.referrer.LayoutRes
import app.referrer.StringResources
import app.referrer.Strings
import app.config.InflaterFlags
import app.popup.frequency.MemoryEstimator
import app.popup.frequency.PrefsHelper
import app.popup.frequency.prefs.PrefsStore
import app.ads.ids.AdPositionIds
import app.ui.listeners.ResultCallback
import app.ui.listeners.ResultPageAdCallback
import app.ui.listeners.ResultPageCallback
import app.ui.listeners.ResultPageLayoutManagerProvider
import app.base.activity.BaseActivity
import app.util.AppStrings
import app.util.FileSizeUtils
import app.util.LogUtils
import app.main.referrer.util.SpanTextBuilder
import com.dalvevan.cleaner.ui.widgets.DrawHookView
import kotlin.jvm.internal.Ref
import kotlin.random.Random

/**
 * Implements View.OnClickListener only for the toolbar back icon, which applyResultText registers.
 */
class ResultPageActivity : BaseActivity(), View.OnClickListener {
    /**
     * Holds the native ad view. onDestroy empties and nulls it, so a later showAd adds nothing.
     */
    private var adContainer: FrameLayout? = null
    /**
     * While true, onResume runs showResult. Both showResult and the interstitial path in
     * loadResultAd reset it to false.
     */
    private var pendingRefresh: Boolean = false
    private var adLoaded: Boolean = false
    /**
     * Comes from the launch bundle (default false) and becomes return code 2 or 1 in reportResult.
     */
    private var returnToMain: Boolean = false
    /**
     * The field starts false, but restoreState defaults it to true when the key is missing. It
     * picks completed or intermediate texts, and one of two names in every SingleReporter call.
     */
    private var isFinalResult: Boolean = false
    private val resultKey = Strings.decode("")
    /**
     * Compared against decoded keys in each when. The first matching branch wins, and an unmatched
     * key falls to the else paths or logs nothing.
     */
    private var resultType = Strings.decode("")
    private var resultExtra = ""
    /**
     * Entry scene number. openNextPage groups it into categories, and initViews sends an extra
     * report when it is 14.
     */
    private var resultScene = 1
    private val lazyAdLoader = lazy(ResultPageLayoutManagerProvider(this))
    private val resultItems: MutableList<String> = ArrayList()

    override fun getLayoutId(): Int {
            return LayoutRes.activity_result_page
        }

    /**
     * Ads and reports run before the header is filled. loadResultAd may call showResult
     * synchronously, which logs events and loads the native ad before setupResultPage sets the
     * texts.
     */
    override fun initViews() {
        findViewById<View>(IdRes.line).visibility = View.GONE
        adContainer = findViewById(IdRes.fl_ad_incre)
        // Picks one of two report names by isFinalResult, like every SingleReporter call in this
        // class.
        SingleReporter.reportName(getActivityContext(), Strings.decode(if (isFinalResult) "" else ""))
        if (resultScene == 14) {
            SingleReporter.reportName(getActivityContext(), Strings.decode(""))
        }
        loadResultAd()
        setupResultPage()
    }

    /**
     * Turns resultType into a small code that reportResult logs and showAd passes to
     * CtaButtonStyle. Branches are tested top to bottom, and an unmatched type yields 0.
     */
    private fun getResultTypeCode(): Byte {
        return when (resultType) {
            Strings.decode("") -> { 3 }
            Strings.decode("") -> { 4 }
            Strings.decode("") -> { 6 }
            Strings.decode("") -> { 2 }
            Strings.decode("") -> { 1 }
            Strings.decode("") -> { 5 }
            Strings.decode("") -> { 7 }
            else -> { 0 }
        }
    }

    /**
     * Shared by onBackPressed and onClick. It logs the summary, then opens MainActivity.
     */
    private fun finishToMain() {
        reportResult()
        openActivity(MainActivity::class.java)
    }

    private fun getReturnCode(): Byte {
        return if (returnToMain) { 2 } else { 1 }
    }

    /**
     * Chooses a header color, a spannable title and a subtitle from resultType and isFinalResult,
     * then writes them to the header and toolbar views. Only the else branch keeps the default
     * color, and branches that never set infoText leave the subtitle empty.
     */
    private fun applyResultText() {
        var colorRes = ColorRes.color_528EF4
        val titleText: SpannableStringBuilder
        var infoText = ""
        when (resultType) {
            Strings.decode("") -> {
                colorRes = ColorRes.color_fun_junk_clean_theme
                // Random.nextInt(10) + 3 gives 3..12. The zero check stops a re-roll while the
                // shared value stays non-zero.
                if (InflaterFlags.modeSecond == 0) {
                    InflaterFlags.modeSecond = Random.nextInt(10) + 3
                }
                getString(StringResources.clean_now)
                if (isFinalResult) {
                    // Adds the low-memory estimate to a persisted running total. For example, a
                    // stored 1,000 bytes plus an estimate of 400 writes back 1,400. The same
                    // estimate is also formatted for the title.
                    val lowMem = MemoryEstimator.getInstance().getLowMemoryBytes()
                    val cleanedCount = FileSizeUtils.formatSize(lowMem)
                    // ensureInitialized is called before each PrefsHelper access, both read and
                    // write.
                    PrefsHelper.ensureInitialized()
                    val cleaned = PrefsHelper.getLong(Strings.decode(""), 0L)
                    PrefsHelper.ensureInitialized()
                    PrefsHelper.putLong(Strings.decode(""), cleaned + lowMem)
                    val builder = SpanTextBuilder()
                    // The formatted size's weight and text are joined with no space. A space and
                    // the localized label follow, and applyBold runs after each part.
                    builder.append("${cleanedCount.weight}${cleanedCount.text}")
                    builder.applyBold()
                    builder.append(" ")
                    builder.append(getString(StringResources.cleaned))
                    builder.applyBold()
                    titleText = builder.build()
                    infoText = getString(StringResources.clean_completed)
                } else {
                    val builder = SpanTextBuilder()
                    builder.append(getString(StringResources.clean_rest))
                    builder.applyBold()
                    titleText = builder.build()
                    infoText = getString(StringResources.clean_subtitle_rest)
                }
            }
            Strings.decode("") -> {
                colorRes = ColorRes.color_fun_battery_saver_theme
                // Random.nextInt(40) + 20 gives 20..59, assigned only while the shared value is
                // still 0.
                if (InflaterFlags.modeThird == 0) {
                    InflaterFlags.modeThird = Random.nextInt(40) + 20
                }
                getString(StringResources.title_battery_saver)
                if (isFinalResult) {
                    val builder = SpanTextBuilder()
                    builder.append(getString(StringResources.extend_stand_by_time))
                    builder.applyBold()
                    titleText = builder.build()
                    infoText = getString(StringResources.battery_optimization_complete)
                } else {
                    val builder = SpanTextBuilder()
                    builder.append(getString(StringResources.battery_saver_rest))
                    builder.applyBold()
                    titleText = builder.build()
                }
            }
            Strings.decode("") -> {
                colorRes = ColorRes.color_fun_phone_booster_theme
                // Random.nextInt(15) + 10 gives 10..24.
                if (InflaterFlags.modeFirst == 0) {
                    InflaterFlags.modeFirst = Random.nextInt(15) + 10
                }
                resources.getString(StringResources.title_phone_boost)
                if (isFinalResult) {
                    // Uses the high-memory estimate, which is only displayed and, unlike the first
                    // branch, is not added to a stored total.
                    val highMem = MemoryEstimator.getInstance().getHighMemoryBytes()
                    val boostedCount = FileSizeUtils.formatSize(highMem)
                    val builder = SpanTextBuilder()
                    builder.append("${boostedCount.weight}${boostedCount.text}")
                    builder.applyBold()
                    builder.append(" ${getString(StringResources.boosted)}")
                    builder.applyBold()
                    titleText = builder.build()
                    infoText = getString(StringResources.boost_completed)
                } else {
                    val builder = SpanTextBuilder()
                    builder.append(getString(StringResources.speed_increased_rest))
                    builder.applyBold()
                    titleText = builder.build()
                }
            }
            // This branch and the two before it have an intermediate variant. For an intermediate
            // result, only the first of them sets a subtitle.
            Strings.decode("") -> {
                colorRes = ColorRes.color_fun_cpu_cooler_theme
                getString(StringResources.cpu_cooler)
                if (isFinalResult) {
                    val builder = SpanTextBuilder()
                    builder.append(getString(StringResources.cpu_cooler_result_page_title))
                    builder.applyBold()
                    titleText = builder.build()
                    infoText = getString(StringResources.cpu_cooler_result_page_subtitle)
                } else {
                    val builder = SpanTextBuilder()
                    builder.append(getString(StringResources.cpu_cooler_rest))
                    builder.applyBold()
                    titleText = builder.build()
                }
            }
            // This branch and the next two have no intermediate variant and set no subtitle.
            Strings.decode("") -> {
                colorRes = ColorRes.color_fun_wifi_security_theme
                val builder = SpanTextBuilder()
                builder.append(getString(StringResources.wifi_result_page_title))
                builder.applyBold()
                titleText = builder.build()
            }
            Strings.decode("") -> {
                colorRes = ColorRes.color_fun_virus_scan_theme
                val builder = SpanTextBuilder()
                builder.append(getString(StringResources.virus_result_page_title))
                builder.applyBold()
                titleText = builder.build()
            }
            Strings.decode("") -> {
                colorRes = ColorRes.color_fun_privacy_clean_theme
                val builder = SpanTextBuilder()
                builder.append(getString(StringResources.clipboard_result_page_title))
                builder.applyBold()
                titleText = builder.build()
            }
            else -> {
                val builder = SpanTextBuilder()
                builder.append(Strings.decode(""))
                titleText = builder.build()
            }
        }
        // Text auto-sizing exists from API 26. The title scales between 12 and 23 sp in 1-sp steps
        // (unit 2 is TypedValue.COMPLEX_UNIT_SP).
        if (Build.VERSION.SDK_INT >= 26) {
            findViewById<TextView>(IdRes.tv_title_1)
                .setAutoSizeTextTypeUniformWithConfiguration(12, 23, 1, 2)
        }
        findViewById<TextView>(IdRes.tv_title_1).setText(titleText)
        findViewById<TextView>(IdRes.tv_info_1).text = infoText
        findViewById<ImageView>(IdRes.header_bg).setBackgroundColor(
            ContextCompat.getColor(this, colorRes)
        )
        // The toolbar gets an empty title in white (-1 is 0xFFFFFFFF) and a white back arrow whose
        // clicks reach onClick.
        findViewById<View>(IdRes.line).visibility = View.GONE
        findViewById<TextView>(IdRes.tv_title).text = ""
        findViewById<TextView>(IdRes.tv_title).setTextColor(-1)
        findViewById<ImageView>(IdRes.iv_left_icon).visibility = View.VISIBLE
        findViewById<ImageView>(IdRes.iv_left_icon).setImageResource(DrawableRes.ic_arrow_back_white)
        findViewById<ImageView>(IdRes.iv_left_icon).setOnClickListener(this)
    }

    /**
     * Logs one event named by resultType and scene category together. A pair with no assigned name
     * leaves eventName empty, and the check at the end skips logging.
     */
    private fun openNextPage() {
        // Group the entry scene into a reporting category
        var type = 0
        // Mapping: 1->1, 2->2, 4/5/6/12/17->3, 8/9/10/11/16->4, 15->5. Any other scene, such as 3,
        // 7, 13 or 14, stays 0 and matches no inner branch.
        when (resultScene) {
            1 -> { type = 1 }
            2 -> { type = 2 }
            4, 5, 6, 12, 17 -> { type = 3 }
            8, 9, 10, 11, 16 -> { type = 4 }
            15 -> { type = 5 }
        }
        var eventName = ""
        when (resultType) {
            Strings.decode("") -> {
                when (type) {
                    1 -> { eventName = Strings.decode("") }
                    2 -> { eventName = Strings.decode("") }
                    3 -> {
                        // In category 3, scene 4 gets its own name, and scenes 5, 6, 12 and 17
                        // share the other.
                        if (resultScene != 4) {
                            eventName = Strings.decode("")
                        } else {
                            eventName = Strings.decode("")
                        }
                    }
                    4 -> {
                        if (resultScene != 4) {
                            eventName = Strings.decode("")
                        } else {
                            eventName = Strings.decode("")
                        }
                    }
                    5 -> { eventName = Strings.decode("") }
                }
            }
            Strings.decode("") -> {
                when (type) {
                    1 -> { eventName = Strings.decode("") }
                    2 -> { eventName = Strings.decode("") }
                    3 -> { eventName = Strings.decode("") }
                    4 -> { eventName = Strings.decode("") }
                    5 -> { eventName = Strings.decode("") }
                }
            }
            // This type names no category 2, so scene 2 logs nothing for it.
            Strings.decode("") -> {
                when (type) {
                    1 -> { eventName = Strings.decode("") }
                    3 -> {
                        if (resultScene != 4) {
                            eventName = Strings.decode("")
                        } else {
                            eventName = Strings.decode("")
                        }
                    }
                    4 -> {
                        // Here scene 8 is split out of category 4 rather than scene 4.
                        if (resultScene != 8) {
                            eventName = Strings.decode("")
                        } else {
                            eventName = Strings.decode("")
                        }
                    }
                    5 -> { eventName = Strings.decode("") }
                }
            }
            Strings.decode("") -> {
                when (type) {
                    1 -> { eventName = Strings.decode("") }
                    2 -> { eventName = Strings.decode("") }
                    3 -> { eventName = Strings.decode("") }
                    4 -> { eventName = Strings.decode("") }
                    5 -> { eventName = Strings.decode("") }
                }
            }
            Strings.decode("") -> {
                when (type) {
                    1 -> {
                        // For category 1, the name also depends on whether resultExtra equals a
                        // decoded value.
                        if (resultExtra == Strings.decode("")) {
                            eventName = Strings.decode("")
                        } else {
                            eventName = Strings.decode("")
                        }
                    }
                    2 -> { eventName = Strings.decode("") }
                    3 -> {
                        // Scenes 5 and 6 get their own names, and scenes 4, 12 and 17 share the
                        // else name.
                        when (resultScene) {
                            5 -> { eventName = Strings.decode("") }
                            6 -> { eventName = Strings.decode("") }
                            else -> { eventName = Strings.decode("") }
                        }
                    }
                    4 -> {
                        // Scenes 9 and 10 get their own names, and scenes 8, 11 and 16 share the
                        // else name.
                        when (resultScene) {
                            9 -> { eventName = Strings.decode("") }
                            10 -> { eventName = Strings.decode("") }
                            else -> { eventName = Strings.decode("") }
                        }
                    }
                    5 -> { eventName = Strings.decode("") }
                }
            }
            // This type and the next have no category-2 name.
            Strings.decode("") -> {
                when (type) {
                    1 -> { eventName = Strings.decode("") }
                    3 -> { eventName = Strings.decode("") }
                    4 -> { eventName = Strings.decode("") }
                    5 -> { eventName = Strings.decode("") }
                }
            }
            Strings.decode("") -> {
                when (type) {
                    1 -> { eventName = Strings.decode("") }
                    3 -> { eventName = Strings.decode("") }
                    4 -> { eventName = Strings.decode("") }
                    5 -> { eventName = Strings.decode("") }
                }
            }
        }
        if (!TextUtils.isEmpty(eventName)) {
            FirebaseEventLogger.getInstance().logEventWithContext(this, eventName, null)
        }
    }

    /**
     * Logs one event per matched type without the activity context. There is no empty check here,
     * unlike openNextPage, so an unmatched type passes an empty name to logEvent.
     */
    private fun logResultEvent() {
        var eventName = ""
        when (resultType) {
            Strings.decode("") -> { eventName = Strings.decode("") }
            Strings.decode("") -> { eventName = Strings.decode("") }
            Strings.decode("") -> { eventName = Strings.decode("") }
            Strings.decode("") -> { eventName = Strings.decode("") }
            Strings.decode("") -> { eventName = Strings.decode("") }
            Strings.decode("") -> { eventName = Strings.decode("") }
            Strings.decode("") -> { eventName = Strings.decode("") }
        }
        FirebaseEventLogger.getInstance().logEvent(eventName, null)
    }

    /**
     * Packs the type code (0..7) and return code (1 or 2) as bytes in one bundle. For example, the
     * first type in getResultTypeCode with returnToMain false sends 3 and 1.
     */
    private fun reportResult() {
        val returnByte = getReturnCode()
        val typeByte = getResultTypeCode()
        val bundle = Bundle()
        bundle.putByte(Strings.decode(""), typeByte)
        bundle.putByte(Strings.decode(""), returnByte)
        FirebaseEventLogger.getInstance()
            .logEventWithContext(this, Strings.decode(""), bundle)
    }

    /**
     * Runs after applyResultText, so the estimates shown in the title are read before these calls
     * re-roll factors and reset the estimates.
     */
    private fun scheduleTasks() {
        val clean = Strings.decode("")
        if (resultType == clean) {
            MemoryEstimator.getInstance().randomizeLowFactor()
            MemoryEstimator.getInstance().resetLowMemory()
        } else {
            val boost = Strings.decode("")
            if (resultType == boost) {
                MemoryEstimator.getInstance().randomizeHighFactor()
                MemoryEstimator.getInstance().resetHighMemory()
            } else {
                val battery = Strings.decode("")
                // For the third type, lastShownTime is stamped with the current time only when
                // AppStrings.isExpired accepts the stored time with argument 3.
                if (resultType == battery && AppStrings.isExpired(
                        PrefsStore.lastShownTime,
                        3
                    )
                ) {
                    PrefsStore.lastShownTime = System.currentTimeMillis()
                }
            }
        }
    }

    /**
     * Tries the result-page native slot with a ResultPageCallback, then the backup slot with no
     * callback. A cached ad from either is rendered at once by showAd. If both return null, the
     * container is left unchanged.
     */
    private fun loadAd() {
        // Reset before fetching. showAd sets it back to true.
        adLoaded = false
        SingleReporter.reportName(getActivityContext(), Strings.decode( if (isFinalResult) "" else ""))
        SingleReporter.reportName(getActivityContext(), Strings.decode( if (isFinalResult) "" else ""))
        val gamePosition = AdPositionIds.resultPageNativeId
        var cacheable: CacheableAd? = AdManagers.getNativeManager().fetchAd(getActivityContext(), gamePosition, ResultPageCallback(this))
        if (cacheable != null) {
            SingleReporter.reportName(getActivityContext(), Strings.decode( if (isFinalResult) "" else ""))
            showAd(cacheable)
        } else {
            val backupPosition = AdPositionIds.backupNativeId
            cacheable = AdManagers.getNativeManager().fetchAd(getActivityContext(), backupPosition, null)
            if (cacheable != null) {
                SingleReporter.reportName(getActivityContext(), Strings.decode( if (isFinalResult) "" else ""))
                showAd(cacheable)
            }
        }
    }

    /**
     * Tries the result-page interstitial slot first and falls back to the splash slot. The second
     * report name is sent only when the fallback returns an ad.
     */
    private fun loadResultAd() {
        SingleReporter.reportName(getActivityContext(), Strings.decode( if (isFinalResult) "" else ""))
        var interstitial = AdManagers.getInterstitialManager().fetchAd(
            getActivityContext(),
            AdPositionIds.resultPageInterstitialId,
            null
        )
        if (interstitial == null) {
            val fallbackInterstitial = AdManagers.getInterstitialManager().fetchAd(
                getActivityContext(),
                AdPositionIds.splashInterstitialId,
                null
            )
            if (fallbackInterstitial != null) {
                SingleReporter.reportName(getActivityContext(), Strings.decode( if (isFinalResult) "" else ""))
            }
            interstitial = fallbackInterstitial
        } else {
            SingleReporter.reportName(getActivityContext(), Strings.decode( if (isFinalResult) "" else ""))
        }
        // With no interstitial the result shows immediately, and the return skips the show branch.
        if (interstitial == null) {
            showResult()
            return
        } else {
            pendingRefresh = false
            // A by-reference flag, starting false, that the callback shares with this call.
            val adRequested = Ref.BooleanRef()
            adRequested.element = false
            SingleReporter.reportName(getActivityContext(), Strings.decode( if (isFinalResult) "" else ""))
            AdManagers.getInterstitialManager().showAd(
                this,
                interstitial,
                ResultPageAdCallback(this, adRequested)
            )

        }
    }

    /**
     * Header texts come first, then the estimate resets (see scheduleTasks).
     */
    private fun setupResultPage() {
        applyResultText()
        scheduleTasks()
    }

    /**
     * Clears pendingRefresh so onResume does not repeat it. It then restarts the DrawHookView if
     * that view exists, logs the per-type and per-scene events, and requests the native ad.
     */
    fun showResult() {
        pendingRefresh = false
        val dhv = findViewById<DrawHookView>(IdRes.dhv)
        dhv?.restart()
        logResultEvent()
        openNextPage()
        loadAd()
    }

    /**
     * The summary is logged and MainActivity opened after the superclass back handling has run.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finishToMain()
    }

    override fun onClick(v: View?) {
        // Only the toolbar icon is registered with this listener. A null view gives a null id and
        // is ignored.
        if (v?.getId() == IdRes.iv_left_icon) {
            finishToMain()
        }
    }

    /**
     * Lock-screen display is set before super.onCreate. Below API 28, 524288 is
     * WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= 28) {
            setShowWhenLocked(true)
        } else {
            getWindow().addFlags(524288)
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * Sets three shared InflaterFlags back to true if any was off. It also detaches the ad view so
     * the container holds no ad after destroy.
     */
    override fun onDestroy() {
        if (!InflaterFlags.enableAnimation) {
            InflaterFlags.enableAnimation = true
        }
        if (!InflaterFlags.enableCache) {
            InflaterFlags.enableCache = true
        }
        if (!InflaterFlags.enableLogging) {
            InflaterFlags.enableLogging = true
        }
        adContainer?.removeAllViews()
        adContainer = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (pendingRefresh) {
            showResult()
        }
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Reads the launch arguments. A missing scene defaults to 1, isFinalResult to true and
     * returnToMain to false. A null bundle leaves the field defaults, including isFinalResult
     * false.
     */
    override fun restoreState(args: Bundle?) {
        super.restoreState(args)
        if (args != null) {
            resultType = args.getString(Strings.decode(""), Strings.decode(""))
            resultExtra = args.getString(Strings.decode(""), "")
            resultScene = args.getInt(Strings.decode(""), 1)
            isFinalResult = args.getBoolean(Strings.decode(""), true)
            returnToMain = args.getBoolean(Strings.decode(""), false)
            LogUtils.logInfo(Strings.decode("") + resultType)
            LogUtils.logInfo(Strings.decode("") + resultScene)
        }
    }

    /**
     * Builds a native view styled by the type code and swaps it into the container, replacing any
     * earlier ad. If the view or container is null, nothing is added and only the first report is
     * sent.
     */
    fun showAd(ad: CacheableAd) {
        adLoaded = true
        SingleReporter.reportName(getActivityContext(), Strings.decode( if (isFinalResult) "" else ""))
        // Mutable flag, starting false, shared with the ResultCallback.
        val done = Ref.BooleanRef()
        done.element = false
        val style = CtaButtonStyle(getResultTypeCode())
        val manager = AdManagers.getNativeManager()
        val view = manager.createAdView(this, ad, style, ResultCallback(this, done))
        view?.let {
            adContainer?.let { container ->
                container.removeAllViews()
                container.addView(it)
                SingleReporter.reportName(container.getContext(), Strings.decode( if (isFinalResult) "" else ""))
            }
        }
    }

    /**
     * Lets callers read isFinalResult, which is private, from a given instance.
     */
    companion object {
        fun isFinalResultOf(a: ResultPageActivity) = a.isFinalResult
    }
}
