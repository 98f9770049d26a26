/*
 * Shows the completion screen for the mode passed in the extras. It wires the close button, keeps
 * the ad slot reference, and picks an info message and statusKey by mode. Two branches also seed
 * shared InflaterFlags values the first time they run. The public animator field is stopped and
 * cleared in both onStop and onDestroy, and finish suppresses the exit transition.
 */
package com.dalvevan.cleaner.ui.activitys.loan

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.loan.click.BaseTransitionActivity
import app.loan.click.ResultCloseListener
import com.app.main.IdRes
import com.app.main.LayoutRes
import app.referrer.StringResources
import app.referrer.Strings
import app.base.referrer.util.TextBuilder
import app.config.InflaterFlags
import kotlin.random.Random
import com.daimajia.androidanimations.library.YoYo

class ResultActivity : BaseTransitionActivity() {
    private var mode: String = Strings.decode("")
    private var adLayout: FrameLayout? = null
    var animator: YoYo.YoYoString? = null
    private var statusKey: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.activity_result)

        intent.extras?.let {
            // A missing key yields the given default, so mode stays non-null.
            mode = it.getString(Strings.decode(""), Strings.decode(""))
        }

        setupViews()
    }

    override fun onDestroy() {
        animator?.stop()
        animator = null
        super.onDestroy()
    }

    private fun setupViews() {
        findViewById<ImageView>(IdRes.iv_close).setOnClickListener(ResultCloseListener(this))

        adLayout = findViewById(IdRes.fl_ad_result)

        setInfoText()
        loadAd()
    }

    private fun setInfoText() {
        when (mode) {
            Strings.decode("") -> {
                findViewById<TextView>(IdRes.tvInfo).text =
                    TextBuilder().append(getString(StringResources.junk_files_cleaned)).build()
                statusKey = Strings.decode("")
            }

            Strings.decode("") -> {
                // Seeded only while the shared value is 0, so it is drawn once (10..24, from 10 +
                // nextInt(15)) and later visits reuse it. The displayed text comes from a resource
                // and does not include it.
                if (InflaterFlags.modeFirst == 0)
                    InflaterFlags.modeFirst = 10 + Random.nextInt(15)
                findViewById<TextView>(IdRes.tvInfo).text =
                    TextBuilder().append(getString(StringResources.speed_increased)).build()
                statusKey = Strings.decode("")
            }

            Strings.decode(""), Strings.decode("") -> {
                // The same once-only seeding: 20 + nextInt(40) gives 20..59, so for example a draw
                // of 33 stores 53.
                if (InflaterFlags.modeThird == 0)
                    InflaterFlags.modeThird = 20 + Random.nextInt(40)
                findViewById<TextView>(IdRes.tvInfo).text =
                    TextBuilder().append(getString(StringResources.standby_time_extended)).build()
                statusKey = Strings.decode("")
            }

            else -> statusKey = Strings.decode("")
        }
    }

    private fun loadAd() {
    }

    /**
     * Stopping here ends the animation when the screen is hidden. Because the field is then null,
     * the stop in onDestroy does nothing.
     */
    override fun onStop() {
        super.onStop()
        animator?.stop()
        animator = null
    }

    override fun finish() {
        super.finish()
        // Called right after super.finish; zero resource ids mean no exit animation plays.
        overridePendingTransition(0, 0)
    }
}
