/*
 * Runs the animated "in progress" screen for a task, then hands off to ResultPageActivity or,
 * after the storage-permission flow, to OneCleanActivity. restoreState reads the task type, source
 * tag, mode flag and entry type from the bundle and looks up whether this is the main entry.
 * initViews then either starts startProgressAnimation or, for unmatched types, records the finish
 * time and jumps straight to the result. A Timer ticks a percentage once per second; for a main
 * entry, reaching 95 plays the closing Lottie animation, whose end calls navigateToResult. Some
 * task types also load installed apps to feed a second Timer that cycles icons, and onDestroy
 * cancels both timers.
 */
package com.dalvevan.cleaner.ui.activitys

import android.animation.Animator
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.cleaner.core.ColorRes
import app.cleaner.core.IdRes
import app.cleaner.core.LayoutRes
import app.referrer.Res
import app.cleaner.core.StringCodec
import app.referrer.StringResources
import app.ads.ids.AdPositionIds
import app.popup.frequency.PrefsHelper
import app.cleaner.core.data.TaskRecordStore
import app.cleaner.core.data.config.RecommendConfig
import app.config.InflaterFlags
import apps.AppInfo
import app.cleaner.core.task.TaskStateManager
import app.ui.listeners.DialogDismissListener
import app.ui.listeners.ScanResultCallback
import app.base.activity.BaseActivity
import app.ui.guide.AndroidDataPermissionDialog
import app.util.AppStrings
import app.util.AppInfoLoader
import app.cleaner.core.util.EliminatedLogger
import app.util.StoragePermissionUtils
import app.common.util.time.TimeUtil
import app.ads.core.AdManagers
import app.ad.report.SingleReporter
import app.analytics.FirebaseEventLogger
import app.device.ActivityUtil
import com.airbnb.lottie.LottieAnimationView
import java.util.ArrayList
import java.util.Collections
import java.util.Timer
import java.util.TimerTask
import kotlin.random.Random

/**
 * 加速执行界面：负责图标动图、进度动画以及后续页面跳转。
 *
 */
class IncreaseSpeedActivity : BaseActivity(), View.OnClickListener {

    /**
     * Static accessors that take the activity, so code holding an activity reference can read
     * private state or trigger private steps without those members being made public.
     */
    companion object {
        fun getAdDialog(a: IncreaseSpeedActivity) = a.adDialog
        fun openOneCleanPage(a: IncreaseSpeedActivity) = a.openOneClean()
        fun goToResultPage(a: IncreaseSpeedActivity) = a.navigateToResult()
        fun playResultAnimation(a: IncreaseSpeedActivity) = a.startResultAnimation()
        fun updateIconCarousel(a: IncreaseSpeedActivity) = a.startIconCarousel()
        /**
         * Starts a fresh installed-app load with a new ScanResultCallback bound to this activity,
         * the same call startProgressAnimation makes when needLoad is set.
         */
        fun refreshIconList(a: IncreaseSpeedActivity) = AppInfoLoader.loadInstalledApps(a, ScanResultCallback(a))
        fun launchActivity(a: IncreaseSpeedActivity, cls: Class<*>, extras: Bundle) = a.startPage(cls, extras)
        fun getProgressTimer(a: IncreaseSpeedActivity) = a.progressTimer
        fun getAnimTimer(a: IncreaseSpeedActivity) = a.animTimer
        fun getProgressStep(a: IncreaseSpeedActivity) = a.progressStep
        fun getTaskType(a: IncreaseSpeedActivity) = a.taskType
        fun getEntryType(a: IncreaseSpeedActivity) = a.entryType
        fun isDialogShownOf(a: IncreaseSpeedActivity) = a.isDialogShown
        fun isSecondaryModeOf(a: IncreaseSpeedActivity) = a.isSecondaryMode
        fun isMainEntryOf(a: IncreaseSpeedActivity) = a.isMainEntry
        /**
         * Stores a mutable copy, so the shuffle in startIconCarousel reorders the activity's own
         * list rather than the caller's.
         */
        fun setIconList(a: IncreaseSpeedActivity, list: List<AppInfo>) { a.iconList = list.toMutableList() }
        fun setAnimating(a: IncreaseSpeedActivity, value: Boolean) { a.isAnimating = value }
        fun getTickCount(a: IncreaseSpeedActivity) = a.tickCount
        fun setTickCount(a: IncreaseSpeedActivity, value: Int) { a.tickCount = value }
    }

    /**
     * Set to true only in maybeShowAdDialog, just before the dialog is shown; it is read only
     * through the companion getter.
     */
    private var isDialogShown = false
    /**
     * Set to true when startProgressAnimation begins an app load; startIconCarousel uses it on an
     * empty list to choose between counting a tick and playing the result animation.
     */
    private var isAnimating = false
    /**
     * Drives the once-per-second percentage ticks started in startProgressAnimation; cancelled on
     * reaching 95 for a main entry and in onDestroy.
     */
    private var animTimer: Timer? = null
    private var adContainer: FrameLayout? = null
    /**
     * Drives the icon carousel in startIconCarousel, kept apart from animTimer so each can be
     * cancelled on its own.
     */
    private var progressTimer: Timer? = null

    /**
     * Selects every per-type branch in this class: view setup, colors, analytics code, finish-time
     * setter and what is passed to the next page.
     */
    private var taskType = StringCodec.decode("")
    private var sourceTag = ""
    /**
     * Defaults to 1. trackLaunchEvent reports values 2, 4 and 8 as launch code 2, and the value 14
     * skips the dialog check in one branch of startProgressAnimation.
     */
    private var entryType = 1
    /**
     * Defaults to 5 and is raised to 6 by the first initViews branch; it is read only through the
     * companion getter.
     */
    private var progressStep = 5
    private var targetPage = ""
    private var isSecondaryMode = false
    /**
     * Defaults to true and is replaced in restoreState by the stored value keyed by taskType. When
     * false, the progress screen shows a rest message and a one-pass loading animation instead of
     * counting, and back presses are ignored.
     */
    private var isMainEntry: Boolean = true

    private var adDialog: Dialog? = null

    override fun getLayoutId(): Int = LayoutRes.activity_increase_speed

    /**
     * With a null bundle nothing is read, so every field keeps its declared default. The mode flag
     * is stored as a byte, and only 2 means secondary mode; the default byte 1 gives false.
     */
    override fun restoreState(savedInstanceState: Bundle?) {
        super.restoreState(savedInstanceState)
        savedInstanceState?.let {
            taskType = it.getString(StringCodec.decode(""), StringCodec.decode(""))
            sourceTag = it.getString(StringCodec.decode(""), "")
            isSecondaryMode = it.getByte(StringCodec.decode(""), 1.toByte()) == 2.toByte()
            entryType = it.getInt(StringCodec.decode(""), 1)

            EliminatedLogger.d(StringCodec.decode("") + taskType)
            EliminatedLogger.d(StringCodec.decode("") + sourceTag)
            EliminatedLogger.d(StringCodec.decode("") + isSecondaryMode)
            EliminatedLogger.d(StringCodec.decode("") + entryType)
            //是否主入口
            val prefsStore = TaskRecordStore.getInstance()
            // Must run after taskType is restored, because the stored flag is looked up under the
            // task type as its key.
            isMainEntry = prefsStore.getBoolean(taskType)
        }
    }

    /**
     * The first four branches each show the animation container and Lottie view before starting
     * the percentage counter, and only the first also raises progressStep to 6. Any other task
     * type skips the animation: recordLastTime stores the time and marks the task finished, then
     * the result page opens at once.
     */
    override fun initViews() {
        adContainer = findViewById(IdRes.fl_ad_incre)
        targetPage = when (taskType) {
            StringCodec.decode("") -> StringCodec.decode("")
            StringCodec.decode("") -> StringCodec.decode("")
            StringCodec.decode("") -> StringCodec.decode("")
            else -> StringCodec.decode("")
        }
        if (taskType == StringCodec.decode("")) {
            prepareViews()
            findViewById<RelativeLayout>(IdRes.containerAnim).visibility = View.VISIBLE
            findViewById<LottieAnimationView>(IdRes.lottieView).visibility = View.VISIBLE
            progressStep = 6
            startProgressAnimation()
        } else if (taskType == StringCodec.decode("")) {
            prepareViews()

            findViewById<RelativeLayout>(IdRes.containerAnim).visibility = View.VISIBLE
            findViewById<LottieAnimationView>(IdRes.lottieView).visibility = View.VISIBLE
            startProgressAnimation()
        } else if (taskType == StringCodec.decode("")) {
            prepareViews()
            findViewById<RelativeLayout>(IdRes.containerAnim).visibility = View.VISIBLE
            findViewById<LottieAnimationView>(IdRes.lottieView).visibility = View.VISIBLE
            startProgressAnimation()
        } else if (taskType == StringCodec.decode("")) {
            prepareViews()
            findViewById<RelativeLayout>(IdRes.containerAnim).visibility = View.VISIBLE
            findViewById<LottieAnimationView>(IdRes.lottieView).visibility = View.VISIBLE
            startProgressAnimation()
        } else {
            //其他
            recordLastTime()
            navigateToResult()
        }
    }


    /**
     * Maps the task type to a byte code from 1 to 7 for analytics, or 0 when nothing matches; only
     * trackLaunchEvent uses it.
     */
    private fun getTypeCode(): Byte = when (taskType) {
        StringCodec.decode("") -> 3
        StringCodec.decode("") -> 4
        StringCodec.decode("") -> 6
        StringCodec.decode("") -> 2
        StringCodec.decode("") -> 1
        StringCodec.decode("") -> 5
        StringCodec.decode("") -> 7
        else -> 0
    }

    private fun prepareViews() {
    }

    private var iconList: MutableList<AppInfo> = ArrayList()
    /**
     * Returns early if the activity is no longer usable. With no icons, it counts a tick while an
     * app load is still flagged as running, and otherwise finishes through the result animation.
     * With icons, it restarts the foreground Lottie animation, shows an icon and cycles through a
     * shuffled sample of at most eight.
     */
    private fun startIconCarousel() {
        if (!ActivityUtil.isContextValid(this@IncreaseSpeedActivity)) {
            return
        }
        if (iconList.size == 0) {
            if (isAnimating) {
                ++tickCount
                return
            } else {
                startResultAnimation()
                return
            }
        }
        findViewById<LottieAnimationView>(IdRes.lottieView).clearAnimation()
        //恢复前景
        findViewById<LottieAnimationView>(IdRes.lottieView)
            .setImageAssetsFolder(StringCodec.decode(""))
        findViewById<LottieAnimationView>(IdRes.lottieView)
            .setAnimation(StringCodec.decode(""))
        findViewById<LottieAnimationView>(IdRes.lottieView).playAnimation()

        findViewById<ImageView>(IdRes.iv_icon).visibility = View.VISIBLE
        findViewById<ImageView>(IdRes.iv_icon).setImageResource(Res.ic_launcher_logo)
        // The launcher logo set on the line above is replaced at once by the first loaded app's
        // icon, which is taken before the list is shuffled.
        findViewById<ImageView>(IdRes.iv_icon).setImageDrawable(iconList[0].icon)
        Collections.shuffle(iconList)
        val subList = ArrayList<AppInfo>()
        // Takes the first eight of the shuffled list; for example, 20 apps give 8 icons and 3 apps
        // give all 3.
        if (iconList.size > 8) {
            for (i in 0..7) {
                subList.add(iconList[i])
            }
        } else {
            subList.addAll(iconList)
        }
        // Spreads one pass over about 5000 ms using integer division: 8 icons give 625 ms each,
        // and 3 give 1666 ms. subList is never empty here, because an empty iconList returned
        // earlier.
        val delay: Long = 5000 / subList.size.toLong()
        var index = 0
        progressTimer = Timer()
        // Runs first with no delay and then every delay ms on the Timer's own thread, so view
        // changes are posted with runOnUiThread.
        progressTimer!!.schedule(object : TimerTask() {
            override fun run() {
                if (!ActivityUtil.isContextValid(this@IncreaseSpeedActivity)) {
                    return
                }
                runOnUiThread {
                    // After the last icon is shown, the next tick only resets index to 0 without
                    // drawing, so each cycle ends with one tick where the icon stays unchanged.
                    if (index < subList.size) {
                        //设置图标
                        subList[index].icon.let {
                            findViewById<ImageView>(IdRes.iv_icon).setImageDrawable(
                                it
                            )
                        }
                        index++
                    } else {
                        index = 0
                    }
                }
            }
        }, 0, delay)

    }

    /**
     * Writes the current time through the store's setter for four task types; other types get no
     * timestamp. markFinished is called for every type, matched or not.
     */
    private fun recordLastTime() {
        val currentTimeMillis = System.currentTimeMillis()
        when (taskType) {
            StringCodec.decode("") -> TaskRecordStore.getInstance().setPowerTime(
                currentTimeMillis
            )

            StringCodec.decode("") -> TaskRecordStore.getInstance().setCpuTime(
                currentTimeMillis
            )

            StringCodec.decode("") -> TaskRecordStore.getInstance().setAppTime(
                currentTimeMillis
            )

            StringCodec.decode("") -> TaskRecordStore.getInstance().setDataTime(
                currentTimeMillis
            )
        }
        TaskStateManager.getInstance().markFinished(taskType)
    }

    /**
     * Does nothing while the activity is finishing. The dialog is built once, cannot be cancelled,
     * and the same instance is shown on later calls.
     */
    private fun showAdDialog() {
        if (isFinishing) return
        if (adDialog == null) {
            adDialog = AndroidDataPermissionDialog(this, DialogDismissListener(this))
                .apply { setCancelable(false) }
        }
        adDialog?.show()
    }

    /**
     * Logs one event whose bundle holds two bytes: the task type code and a launch code. For
     * example, entryType 4 gives launch code 2, and entryType 1 or 14 gives 1.
     */
    private fun trackLaunchEvent() {
        val launchCode = when (entryType) {
            2, 4, 8 -> 2.toByte()
            else -> 1.toByte()
        }
        val typeCode = getTypeCode()

        val bundle = Bundle().apply {
            putByte(StringCodec.decode(""), typeCode)
            putByte(StringCodec.decode(""), launchCode)
        }
        FirebaseEventLogger.getInstance()
            .logEventWithContext(this@IncreaseSpeedActivity, StringCodec.decode(""), bundle)
    }

    /**
     * Back is ignored for non-main entries and while the dialog is showing. Otherwise the event is
     * logged, super handles the back press, and MainActivity is started.
     */
    override fun onBackPressed() {
        if (!isMainEntry) {
            return
        }
        if (adDialog?.isShowing == true) return
        trackLaunchEvent()
        super.onBackPressed()
        startPage(MainActivity::class.java)
    }

    /**
     * Incremented by startIconCarousel each time it finds no icons while a load is still running;
     * it is read and reset through the companion.
     */
    var tickCount = 0
    /**
     * If the Lottie view is missing, this goes straight to the result page. Otherwise it hides the
     * icon, clears the percentage text and plays the closing animation once; a repeat count of 0
     * lets onAnimationEnd fire and call navigateToResult.
     */
    private fun startResultAnimation() {
        if (
            findViewById<LottieAnimationView?>(
                IdRes.lottieView
            ) == null
        ) {
            navigateToResult()
            return
        }
        findViewById<ImageView>(IdRes.iv_icon).visibility = View.GONE
        findViewById<TextView>(IdRes.tv_progress).text = ""
        findViewById<LottieAnimationView>(
            IdRes.lottieView
        ).visibility = View.VISIBLE

        findViewById<LottieAnimationView>(
            IdRes.lottieView
        ).repeatCount = 0
        findViewById<LottieAnimationView>(
            IdRes.lottieView
        ).setImageAssetsFolder(StringCodec.decode(""))
        findViewById<LottieAnimationView>(IdRes.lottieView).setAnimation(StringCodec.decode(""))
        findViewById<LottieAnimationView>(
            IdRes.lottieView
        ).addAnimatorListener(object : Animator.AnimatorListener {

            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {

                navigateToResult()
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        findViewById<LottieAnimationView>(
            IdRes.lottieView
        ).playAnimation()

    }

    /**
     * Used by non-main entries in place of the counter. It makes the Lottie view visible, loads
     * the loading asset for a single pass, and registers a listener that opens the result page
     * when the animation ends.
     */
    private fun playLoadingAnimation() {
        findViewById<LottieAnimationView>(
            IdRes.lottieView
        ).visibility = View.VISIBLE
        findViewById<LottieAnimationView>(
            IdRes.lottieView
        ).setImageAssetsFolder(StringCodec.decode(""))
        findViewById<LottieAnimationView>(
            IdRes.lottieView
        ).setAnimation(StringCodec.decode(""))
        findViewById<LottieAnimationView>(
            IdRes.lottieView
        ).repeatCount = 0
        findViewById<LottieAnimationView>(
            IdRes.lottieView
        ).addAnimatorListener(object : Animator.AnimatorListener {

            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                navigateToResult()

            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
    }

    /**
     * The single exit used by both animation listeners, by the no-animation path in initViews, by
     * startResultAnimation when the view is missing, and by the companion.
     */
    private fun navigateToResult() {
        launchResultPage()
    }

    /**
     * Builds the suggestion list first, then passes taskType, sourceTag, entryType, the mode flag
     * and the main-entry flag to ResultPageActivity.
     */
    private fun launchResultPage() {
        collectSuggestedItems()
        Log.e(StringCodec.decode(""), StringCodec.decode(""))
        val bundle = Bundle().apply {
            putString(StringCodec.decode(""), taskType)
            putString(StringCodec.decode(""), sourceTag)
            putInt(StringCodec.decode(""), entryType)
            putBoolean(StringCodec.decode(""), isSecondaryMode)
            putBoolean(StringCodec.decode(""), isMainEntry)

        }
        startPage(ResultPageActivity::class.java, bundle)
    }

    /**
     * Each branch sets the theme color first. Non-main entries then show the rest text, prepare
     * the loading animation and return before any app load or timer starts. Main entries get the
     * type's animation asset: two types also request an app load, and one type runs the dialog
     * check unless entryType is 14.
     */
    private fun startProgressAnimation() {
        var animIndex = 0
        var needLoad = false
        // 根据不同类型分别配置背景色、动图和文案。
        when (taskType) {
            StringCodec.decode("") -> {
                findViewById<RelativeLayout>(
                    IdRes.containerAnim
                )
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            ColorRes.color_fun_battery_saver_theme
                        )
                    )
                if (!isMainEntry) {
                    findViewById<TextView>(IdRes.tv_progress).text =
                        getString(StringResources.booster_rest)
                    playLoadingAnimation()
                    return
                }
                findViewById<LottieAnimationView>(IdRes.lottieView)
                    .setImageAssetsFolder(StringCodec.decode(""))
                findViewById<LottieAnimationView>(IdRes.lottieView)
                    .setAnimation(StringCodec.decode(""))
                findViewById<TextView>(IdRes.tv_progress).text =
                    getString(StringResources.power_saving)
                needLoad = true
            }

            StringCodec.decode("") -> {
                findViewById<RelativeLayout>(
                    IdRes.containerAnim
                )
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            ColorRes.color_fun_junk_clean_theme
                        )
                    )
                if (!isMainEntry) {
                    findViewById<TextView>(IdRes.tv_progress).text =
                        getString(StringResources.booster_rest)
                    playLoadingAnimation()
                    return
                }
                findViewById<LottieAnimationView>(IdRes.lottieView)
                    .setImageAssetsFolder(StringCodec.decode(""))
                findViewById<LottieAnimationView>(IdRes.lottieView)
                    .setAnimation(StringCodec.decode(""))
                if (entryType != 14) {
                    maybeShowAdDialog()
                }
            }

            StringCodec.decode("") -> {
                findViewById<RelativeLayout>(
                    IdRes.containerAnim
                )
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            ColorRes.color_fun_phone_booster_theme
                        )
                    )
                if (!isMainEntry) {
                    findViewById<TextView>(IdRes.tv_progress).text =
                        getString(StringResources.booster_rest)
                    playLoadingAnimation()
                    return
                }
                findViewById<LottieAnimationView>(IdRes.lottieView)
                    .setImageAssetsFolder(StringCodec.decode(""))
                findViewById<LottieAnimationView>(IdRes.lottieView)
                    .setAnimation(StringCodec.decode(""))
                findViewById<TextView>(IdRes.tv_progress).text =
                    getString(StringResources.scanning_your_phone_now)
            }

            StringCodec.decode("") -> {
                findViewById<RelativeLayout>(
                    IdRes.containerAnim
                )
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            ColorRes.color_fun_cpu_cooler_theme
                        )
                    )
                if (!isMainEntry) {
                    findViewById<TextView>(IdRes.tv_progress).text =
                        getString(StringResources.booster_rest)
                    playLoadingAnimation()
                    return
                }
                findViewById<LottieAnimationView>(IdRes.lottieView)
                    .setImageAssetsFolder(StringCodec.decode(""))
                findViewById<LottieAnimationView>(IdRes.lottieView)
                    .setAnimation(StringCodec.decode(""))
                findViewById<TextView>(IdRes.tv_progress).text =
                    getString(StringResources.cpu_cooler_progress)
                needLoad = true
            }
        }
        // isAnimating is set before the load begins, so a carousel call with an empty list counts
        // a tick instead of ending the screen.
        if (needLoad) {
            isAnimating = true
            AppInfoLoader.loadInstalledApps(this,
                ScanResultCallback(this))
        }
        // The first tick comes after 200 ms and later ticks follow every 1000 ms, each adding 1.
        // Tick 96 would make the value 96, which is clamped back to 95 at about 95.2 s; the text
        // then shows 95% and, for a main entry, the timer stops and the closing animation starts.
        animTimer = Timer()
        animTimer?.schedule(object : TimerTask() {
            override fun run() {
                if (!ActivityUtil.isContextValid(this@IncreaseSpeedActivity)) {
                    return
                }
                runOnUiThread {
                    if (animIndex < 100) {
                        animIndex++
                        if (animIndex > 95) {
                            animIndex = 95
                            findViewById<TextView>(
                                IdRes.tv_progress
                            ).text = "${animIndex}%"
                            if (isMainEntry) {
                                animTimer?.cancel()
                                startResultAnimation()
                            }
                        } else {
                            findViewById<TextView>(
                                IdRes.tv_progress
                            ).text = "${animIndex}%"
                        }
                    }
                }
            }
        }, 200, 1000)
    }

    /**
     * Sets the three InflaterFlags back to true, stops a running Lottie animation, and cancels and
     * clears both timers, the ad container and the icon list, all before super.onDestroy.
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
        if (findViewById<LottieAnimationView>(
                IdRes.lottieView
            ).isAnimating
        ) {
            findViewById<LottieAnimationView>(
                IdRes.lottieView
            ).cancelAnimation()
        }
        animTimer?.cancel()
        animTimer = null
        adContainer?.removeAllViews()
        adContainer = null
        progressTimer?.cancel()
        progressTimer = null
        iconList.clear()
        super.onDestroy()
    }

    /**
     * Sends the same extras as launchResultPage plus a fixed int of 4 and, in its own slot,
     * entryType, then opens OneCleanActivity.
     */
    private fun openOneClean() {

        val bundle = Bundle().apply {
            putString(StringCodec.decode(""), taskType)
            putString(StringCodec.decode(""), sourceTag)
            putInt(StringCodec.decode(""), 4)
            putBoolean(StringCodec.decode(""), isSecondaryMode)
            putBoolean(StringCodec.decode(""), isMainEntry)
            putInt(StringCodec.decode(""), entryType)
        }
        startPage(OneCleanActivity::class.java, bundle)
    }

    /**
     * The dialog shows only when no persisted URI permission exists, fewer than 3 shows have been
     * recorded, and TimeUtil.isExpired is false for the stored timestamp. The time and count are
     * saved before showing; for example, a count of 2 allows one more show and leaves 3, which
     * blocks later ones.
     */
    private fun maybeShowAdDialog() {
        val prefsStore = PrefsHelper
        prefsStore.ensureInit()
        val timestamp = prefsStore.getLong(StringCodec.decode(""), 0)
        val showCount = prefsStore.getInt(StringCodec.decode(""), 0)
        val shouldShow = !StoragePermissionUtils.hasPersistedUriPermission(this) &&
                showCount < 3 && !TimeUtil.isExpired(timestamp)
        if (shouldShow) {
            prefsStore.putLong(StringCodec.decode(""), System.currentTimeMillis())
            prefsStore.putInt(StringCodec.decode(""), showCount + 1)
            isDialogShown = true
            showAdDialog()
        }
    }

    private var suggestedItems = mutableListOf<String>()
    /**
     * Adds up to three items whose config entries pass AppStrings.isExpired with 2, then drops the
     * current task type. If more than one remains, Random.nextInt(1) yields 0, so the first item
     * is removed; items persist in the field across calls.
     */
    private fun collectSuggestedItems() {
        var sign = false

        if (AppStrings.isExpired(RecommendConfig.getOrNull(), 2)) {
            suggestedItems.add(StringCodec.decode(""))
        }
        if (AppStrings.isExpired(RecommendConfig.getFirst(), 2)) {
            suggestedItems.add(StringCodec.decode(""))
        }
        if (AppStrings.isExpired(RecommendConfig.getSecond(), 2)) {
            suggestedItems.add(StringCodec.decode(""))
        }
        if (suggestedItems.size == 0) {
            return
        }
        for (item in suggestedItems) {
            if (TextUtils.equals(item, taskType)) {
                sign = true
            }
        }
        if (sign) {
            // remove drops only the first entry equal to taskType.
            suggestedItems.remove(taskType)
        }
        if (suggestedItems.size == 0) {
            return
        }
        if (suggestedItems.size > 1)
            suggestedItems.removeAt(Random.nextInt(1))
    }

    /**
     * Handles only request code 2001. The persistable permission is taken only on RESULT_OK, but
     * OneCleanActivity opens whatever the result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2001) {
            if (resultCode == RESULT_OK) {
                StoragePermissionUtils.takePersistablePermission(this, data)
            }
            openOneClean()
        }
    }


    /**
     * The left icon logs the event and opens MainActivity without the main-entry or dialog checks
     * used by onBackPressed, and without finishing this activity.
     */
    override fun onClick(view: View?) {
        if (view?.id == IdRes.iv_left_icon) {
            trackLaunchEvent()
            startPage(MainActivity::class.java)
        }
    }

    /**
     * Show-when-locked is applied before super.onCreate: on P and later through the API, and on
     * earlier releases by adding a raw window flag. Two names chosen by isMainEntry are then
     * reported, and two interstitials are preloaded.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            this@IncreaseSpeedActivity.setShowWhenLocked(true)
        } else {
            this@IncreaseSpeedActivity.window.addFlags(524288)
        }
        super.onCreate(savedInstanceState)

        SingleReporter.reportName(
            getActivityContext(),
            StringCodec.decode(if (isMainEntry) "" else "")
        )

        SingleReporter.reportName(
            getActivityContext(),
            StringCodec.decode(if (isMainEntry) "" else "")
        )
        AdManagers.getInterstitialManager().preloadAd(
            getActivityContext(),
            AdPositionIds.resultPageInterstitialId
        )
        AdManagers.getInterstitialManager().preloadAd(
            getActivityContext(),
            AdPositionIds.splashInterstitialId
        )
    }
}
