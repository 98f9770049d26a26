package com.dalvevan.cleaner.ui.activitys.loan

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.image.ImageLoader
import app.base.referrer.R
import app.referrer.Strings
import app.config.InflaterFlags
import app.timer.core.IntervalTimer
import app.loan.click.ActivityTag
import app.loan.click.BaseTransitionActivity
import app.loan.click.CleanClickListener
import app.loan.click.NextClickListener
import app.loan.click.PulseAnimationRunnable
import app.loan.click.TaskCallback
import app.loan.click.TriggerActionListener
import app.loan.click.TriggerCloseListener
import app.popup.frequency.prefs.PrefsStore
import app.util.AppStrings
import app.util.LogUtils
import app.base.referrer.util.TextBuilder
import app.device.ResourceUtil
import com.daimajia.androidanimations.library.YoYo
import java.util.Random
import kotlinx.android.synthetic.main.activity_timing.*

// 触发显示的 Activity
class TriggerActivity : BaseTransitionActivity() {

    private var type = 0

    private var subType = 0

    private var title = ""

    private var message = ""

    private var countDownTimer: IntervalTimer? = null

    private var adContainer: FrameLayout? = null

    var animator: YoYo.YoYoString? = null

    override fun initViews() {
        findViewById<ImageView>(R.id.iv_close_timing).setOnClickListener(TriggerCloseListener(this))
        adContainer = findViewById(R.id.fl_ad_trigger)
        bindClickListeners()
        loadAd()
        startCountdown()
    }

    fun loadAd() {
    }

    fun getMessage() = message

    fun reload() = loadAd()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_timing)
        intent?.extras?.let {
            type = it.getInt(EXTRA_TYPE, 0)
            subType = it.getInt(EXTRA_SUB_TYPE, 0)
            message = it.getString(EXTRA_MESSAGE, "")
        }
        initViews()
    }

    // 按配置的次数和概率决定是否启动延迟倒计时
    fun startCountdown() {
        val offset = PrefsStore.offset
        if (offset <= 0) {
            LogUtils.debug(
                ActivityTag.TAG,
                Strings.decode("") + offset
            )
            return
        }
        val dailyCount = PrefsStore.dailyCount
        if (dailyCount >= offset) {
            LogUtils.debug(
                ActivityTag.TAG,
                Strings.decode("") + dailyCount + Strings.decode("") + offset
            )
            return
        }
        val maxCount = PrefsStore.maxCount
        if (maxCount > 100) {
            LogUtils.debug(
                ActivityTag.TAG,
                Strings.decode("") + maxCount
            )
            return
        }
        val randomOccurrence = Random().nextInt(101)
        LogUtils.debug(
            ActivityTag.TAG,
            Strings.decode("") + randomOccurrence
        )
        if (randomOccurrence <= maxCount) {
            val delayMillis = PrefsStore.delayMs
            if (delayMillis <= 0) {
                LogUtils.debug(
                    ActivityTag.TAG,
                    Strings.decode("") + delayMillis
                )
                return
            }
            countDownTimer = IntervalTimer(
                delayMillis.toLong(),
                1000L
            )
            countDownTimer?.setListener(TaskCallback(this@TriggerActivity, dailyCount))
            countDownTimer?.start()
        }
    }

    @SuppressLint("")
    fun bindClickListeners() {
        showContentForType()
        btnCall.setOnClickListener(TriggerActionListener(this))
        btnSms.setOnClickListener(CleanClickListener(this))
        btnClean.setOnClickListener(NextClickListener(this))
    }

    @SuppressLint("")
    fun showContentForType() {
        when (type) {
            0 -> {
                title = Strings.decode("")
                ImageLoader.load(
                    this,
                    R.drawable.ic_app_out_wifi_boost,
                    ivImg
                )
                tvInfo.text = Strings.decode("")
                btnClean.text = Strings.decode("")
                PrefsStore.incrementCounter(Strings.decode(""))
            }

            1 -> {
                title = Strings.decode("")
                ImageLoader.load(
                    this,
                    R.drawable.ic_app_out_wifi_test,
                    ivImg
                )
                tvInfo.text = Strings.decode("")
                btnClean.text = Strings.decode("")
                PrefsStore.incrementCounter(Strings.decode(""))
            }

            2 -> {
                // WIFI安全提示
                title = Strings.decode("")
                ImageLoader.load(
                    this,
                    R.drawable.ic_app_out_wifi_safe,
                    ivImg
                )
                tvInfo.text = Strings.decode("")
                btnClean.text = Strings.decode("")
                PrefsStore.incrementCounter(Strings.decode(""))
            }

            3 -> {
                title = Strings.decode("")
                ImageLoader.load(
                    this,
                    R.drawable.ic_app_out_wifi_test,
                    ivImg
                )
                tvInfo.text = Strings.decode("")

                btnClean.text = Strings.decode("")
                PrefsStore.incrementCounter(Strings.decode(""))
            }

            4 -> {
                title = Strings.decode("")
                ImageLoader.load(
                    this,
                    R.drawable.ic_app_out_wifi_boost,
                    ivImg
                )
                tvInfo.text = Strings.decode("")
                btnClean.text = Strings.decode("")
                PrefsStore.incrementCounter(Strings.decode(""))
            }

            6 -> {
                //应用后台耗电
                title = Strings.decode("")
                InflaterFlags.modeFourth = kotlin.random.Random.Default.nextInt(8) + 1
                ImageLoader.load(
                    this,
                    R.drawable.ic_app_out_save_ele,
                    ivImg
                )
                tvInfo.text = Strings.decode("")
                btnClean.text = Strings.decode("")
                PrefsStore.incrementCounter(Strings.decode(""))
            }

            7 -> {
                ImageLoader.load(
                    this,
                    R.drawable.ic_app_out_phone,
                    ivImg
                )
                val textBuilder = TextBuilder()

                textBuilder.append(Strings.decode(""))
                textBuilder.append(" " + AppStrings.formatMinutesSeconds(subType) + "\n")
                textBuilder.setColor(ContextCompat.getColor(this, R.color.color_0097F7))
                textBuilder.append(Strings.decode(""))
                textBuilder.setSize(ResourceUtil.spToPx(14))
                tvInfo.text = textBuilder.build()
                tvInfo.setCompoundDrawables(null, null, null, null)
                phoneContainer.visibility = View.VISIBLE
                btnClean.visibility = View.GONE
                PrefsStore.incrementCounter(Strings.decode(""))


            }

            8 -> {
                title = Strings.decode("")
                ImageLoader.load(
                    this,
                    R.drawable.ic_app_out_error,
                    ivImg
                )
                val textBuilder = TextBuilder()
                textBuilder.append(Strings.decode(""))
                textBuilder.append(Strings.decode(""))
                textBuilder.setColor(ContextCompat.getColor(this, R.color.color_F43B17))
                tvInfo.text = textBuilder.build()
                btnClean.text = Strings.decode("")
                PrefsStore.incrementCounter(Strings.decode(""))
            }

            9 -> {
                //低电量
                title = Strings.decode("")
                ImageLoader.load(
                    this,
                    R.drawable.ic_app_out_low_power,
                    ivImg
                )
                val textBuilder = TextBuilder()
                textBuilder.append(Strings.decode(""))
                textBuilder.append(Strings.decode(""))
                textBuilder.setColor(ContextCompat.getColor(this, R.color.color_F43B17))
                tvInfo.text = textBuilder.build()
                btnClean.text = Strings.decode("")
                PrefsStore.incrementCounter(Strings.decode(""))
            }

            10 -> {
                title = Strings.decode("")
                ImageLoader.load(
                    this,
                    R.drawable.ic_app_out_error,
                    ivImg
                )
                val textBuilder = TextBuilder()
                textBuilder.append(Strings.decode(""))
                textBuilder.append(Strings.decode(""))
                textBuilder.setColor(ContextCompat.getColor(this, R.color.color_F43B17))
                tvInfo.text = textBuilder.build()
                btnClean.text = Strings.decode("")
                PrefsStore.incrementCounter(Strings.decode(""))
            }

            else -> {
                finish()
            }
        }
    }

    fun openOptimize(){
        //打开清理页面
        val bundle = Bundle()
        when(type){
            0 -> {
                bundle.putString(
                    Strings.decode(""),
                    Strings.decode("")
                )
                startActivityAndFinish(
                    OptimizeActivity::class.java,
                    bundle
                )
            }
            9 -> {
                bundle.putString(
                    Strings.decode(""),
                    Strings.decode("")
                )
                startActivityAndFinish(
                    OptimizeActivity::class.java,
                    bundle
                )
            }
            4 -> {
                bundle.putString(
                    Strings.decode(""),
                    Strings.decode("")
                )
                startActivityAndFinish(
                    OptimizeActivity::class.java,
                    bundle
                )
            }
            5 -> {
                bundle.putString(
                    Strings.decode(""),
                    Strings.decode("")
                )
                startActivityAndFinish(
                    OptimizeActivity::class.java,
                    bundle
                )
            }
            6 -> {
                bundle.putString(
                    Strings.decode(""),
                    Strings.decode("")
                )
                startActivityAndFinish(
                    OptimizeActivity::class.java,
                    bundle
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (btnClean.visibility == View.VISIBLE) {
            btnClean.postDelayed(PulseAnimationRunnable(this), 200)
        }
    }

    override fun onStop() {
        super.onStop()
        animator?.stop()
        animator = null
    }

    override fun onBackPressed() {
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun onDestroy() {

        countDownTimer?.let {
            it.cancel()
            it.setListener(null)
        }
        countDownTimer = null

        // 取消动画并释放引用
        animator?.stop()
        animator = null
        adContainer?.removeAllViews()
        adContainer = null

        super.onDestroy()
    }

    companion object {

        @JvmField
        val EXTRA_TYPE = Strings.decode("")
        @JvmField
        val EXTRA_SUB_TYPE = Strings.decode("")
        @JvmField
        val EXTRA_MESSAGE = Strings.decode("")
    }
}
