/*
 * Shows a timed animation screen whose centre icon and closing message depend on an integer mode
 * read from the launch extras. onCreate inflates the layout, increments a stored counter, reads
 * the mode, wires the close button and starts the circle animation. Two tasks are then posted to
 * the main looper: a NoopTask at 2500 ms and a BoostFastStartTask built with this activity at 3000
 * ms. The companion's onAnimationFinished lets outside code reach the private showFinalState,
 * which hides the animation, reveals the ad container, writes a mode-specific message and calls
 * loadAd. The ad FrameLayout reference is held from onCreate until onDestroy releases it.
 */
package com.dalvevan.cleaner.ui.activitys.loan

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.loan.click.BaseTransitionActivity
import app.loan.click.BoostFastCloseListener
import app.loan.click.BoostFastStartTask
import app.loan.click.NoopTask
import app.popup.frequency.prefs.PrefsStore
import com.app.main.DrawableRes
import com.app.main.IdRes
import com.app.main.LayoutRes
import app.referrer.Strings
import app.util.StatusBarUtils
import com.dalvevan.cleaner.ui.widgets.CircleCleanAnimationView
import kotlin.random.Random

@SuppressLint("")
class BoostFastActivity : BaseTransitionActivity() {
    /**
     * Chooses the icon and message branch. Values 0 to 5 are handled, and any other value keeps
     * the layout's own image and text. It is set from the extras before startAnimation reads it.
     */
    var mode: Int = 0
    private var boostAdLayout: FrameLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.activity_boost_fast)
        boostAdLayout = findViewById(IdRes.fl_ad_boost)
        StatusBarUtils.setImmersiveActivity(this)
        // Runs on every creation, including recreation after a configuration change, because
        // nothing guards it.
        PrefsStore.incrementCounter(Strings.decode(""))
        // With no extras, or no value under the key, the mode stays 0.
        intent.extras?.let {
            mode = it.getInt(Strings.decode(""), 0)
        }

        setupCloseButton()
        startAnimation()
    }

    override fun onDestroy() {
        // Detach whatever was added into the ad slot before dropping the reference, so its
        // children don't stay attached once the activity is gone.
        boostAdLayout?.removeAllViews()
        boostAdLayout = null
        super.onDestroy()
    }

    /**
     * The body is empty and super is not called, so the back key leaves this screen open.
     */
    override fun onBackPressed() {

    }

    private fun setupCloseButton() {
        findViewById<ImageView>(IdRes.iv_close).setOnClickListener(BoostFastCloseListener(this))
    }

    private fun startAnimation() {
        // Only the centre image differs per mode. The animation start below runs for every mode,
        // including unmatched ones.
        when (mode) {
            0 -> { //加速进程
                findViewById<CircleCleanAnimationView>(IdRes.ccav_speed).setCenterImageView(DrawableRes.ic_app_out_timing_boost)
            }
            1 -> {
                findViewById<CircleCleanAnimationView>(IdRes.ccav_speed).setCenterImageView(DrawableRes.ic_app_out_timing_clean)
            }
            2 -> {
                findViewById<CircleCleanAnimationView>(IdRes.ccav_speed).setCenterImageView(DrawableRes.ic_app_out_timing_save_ele)
            }
            3 -> {
                findViewById<CircleCleanAnimationView>(IdRes.ccav_speed).setCenterImageView(DrawableRes.ic_app_out_timing_cool)
            }
            4 -> {
                findViewById<CircleCleanAnimationView>(IdRes.ccav_speed).setCenterImageView(DrawableRes.ic_app_out_timing_safe)
            }
            5 -> {
                findViewById<CircleCleanAnimationView>(IdRes.ccav_speed).setCenterImageView(DrawableRes.ic_app_out_timing_pricary)
            }
        }

        findViewById<CircleCleanAnimationView>(IdRes.ccav_speed).startAnimations()

        Handler(Looper.getMainLooper()).postDelayed(NoopTask, 2500)
        Handler(Looper.getMainLooper()).postDelayed(BoostFastStartTask(this), 3000)
    }

    /**
     * Touches views, so it must run on the main thread. It stops the animation before hiding it,
     * then shows the ad container in its place.
     */
    private fun showFinalState() {
        findViewById<CircleCleanAnimationView>(IdRes.ccav_speed).stopAnimations()
        findViewById<CircleCleanAnimationView>(IdRes.ccav_speed).visibility = View.GONE
        findViewById<LinearLayoutCompat>(IdRes.adContainer).visibility = View.VISIBLE

        // Numbers are drawn fresh on each call, so every time this state is shown a new value may
        // appear.
        when (mode) {
            0 -> { //加速进程
                findViewById<TextView>(IdRes.tvContent).text = (Strings.decode(""))
            }
            1 -> {
                // Random.nextInt(20) yields 0..19, so the inserted number is 10..29. For example,
                // a draw of 7 shows 17 between the surrounding text pieces.
                findViewById<TextView>(IdRes.tvContent).text = (Strings.decode("") + (10 + Random.nextInt(20)) + Strings.decode("") + Strings.decode(""))
            }
            2 -> {
                findViewById<TextView>(IdRes.tvContent).text = (Strings.decode("") + (10 + Random.nextInt(20)) + Strings.decode(""))
            }
            3 -> {
                // 2 + nextInt(3) gives 2, 3 or 4.
                findViewById<TextView>(IdRes.tvContent).text = (Strings.decode("") + (2 + Random.nextInt(3)) + Strings.decode(""))
            }
            4 -> {
                findViewById<TextView>(IdRes.tvContent).text = (Strings.decode(""))
            }
            5 -> {
                findViewById<TextView>(IdRes.tvContent).text = (Strings.decode(""))
            }
        }


        loadAd()
    }

    private fun loadAd() {
    }

    companion object {
        // Static access to showFinalState for other classes.
        @JvmStatic
        fun onAnimationFinished(it: BoostFastActivity) {
            it.showFinalState()
        }
    }
}
