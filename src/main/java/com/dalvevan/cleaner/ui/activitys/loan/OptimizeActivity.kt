/*
 * Shows a progress screen whose animation, title and info text depend on a string mode from the
 * launch extras, then forwards that same mode to ResultActivity. onCreate reads the mode and calls
 * setupContent. setupContent fills the views for the matching branch, records a statusKey, and
 * schedules an OptimizeFinishTask on the activity's own main-thread handler after 2000 ms. The
 * companion's onOptimizeFinished gives outside code access to the private openResultActivity.
 * onDestroy clears the image load, removes everything still pending on the handler, and releases
 * the animator and timer.
 */
package com.dalvevan.cleaner.ui.activitys.loan

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import app.image.ImageLoader
import app.loan.click.BaseTransitionActivity
import app.loan.click.OptimizeFinishTask
import com.app.main.DrawableRes
import com.app.main.IdRes
import com.app.main.LayoutRes
import app.referrer.StringResources
import app.referrer.Strings
import com.bumptech.glide.Glide
import com.daimajia.androidanimations.library.YoYo
import java.util.ArrayList

class OptimizeActivity : BaseTransitionActivity() {
    private var animating = true
    private var visible = true

    private var timer: java.util.Timer? = null
    private var progressValues: MutableList<Float> = ArrayList()
    private var animator: YoYo.YoYoString? = null

    /**
     * A single handler owned by this activity, so onDestroy can remove everything posted through
     * it, including the finish task.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Holds the value read from the extras. The same string is passed on unchanged to
     * ResultActivity.
     */
    private var mode: String = Strings.decode("")

    private var statusKey: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(LayoutRes.activity_optimize)

        intent.extras?.let {
            // getString with a default returns that default when the key is missing, so mode is
            // never null here.
            mode = it.getString(Strings.decode(""), Strings.decode(""))
        }

        setupContent()
    }

    private fun setupContent() {
        // The second branch accepts either of two labels. An unmatched mode only sets statusKey
        // and leaves the layout's image and texts untouched, but the result screen is still
        // scheduled.
        when (mode) {
            Strings.decode("") -> {
                // The image goes into iv_gif, the same view that onDestroy clears through Glide.
                ImageLoader.load(
                    this,
                    DrawableRes.rubbish_optimize,
                    findViewById(IdRes.iv_gif)
                )

                findViewById<TextView>(IdRes.tvTitle).text =
                    (getString(StringResources.cleaning))

                findViewById<TextView>(IdRes.tvInfo).text =
                    (getString(StringResources.cleaning_cache_and_junk_files))

                statusKey = Strings.decode("")
            }

            Strings.decode(""), Strings.decode("") -> {
                ImageLoader.load(
                    this,
                    DrawableRes.battery_optimize,
                    findViewById(IdRes.iv_gif)
                )

                findViewById<TextView>(IdRes.tvTitle).text =
                    (getString(StringResources.power_saving_strengthening))

                findViewById<TextView>(IdRes.tvInfo).text =
                    (getString(StringResources.extend_phone_usage_time))

                statusKey = Strings.decode("")
            }

            Strings.decode("") -> {
                ImageLoader.load(
                    this,
                    DrawableRes.rocket_optimize,
                    findViewById(IdRes.iv_gif)
                )

                findViewById<TextView>(IdRes.tvTitle).text =
                    (getString(StringResources.speeding_up))

                findViewById<TextView>(IdRes.tvInfo).text =
                    (getString(StringResources.boost_up_app_now))

                statusKey = Strings.decode("")
            }

            else -> statusKey = Strings.decode("")
        }

        scheduleOpenResult()
    }

    private fun scheduleOpenResult() {
        // Posted on the field handler rather than a new one, so the removal in onDestroy cancels
        // it if the screen closes within 2000 ms.
        handler.postDelayed(OptimizeFinishTask(this), 2000)
    }

    private fun openResultActivity() {
        // The mode travels in a Bundle, which ResultActivity reads back in its own extras lookup.
        val bundle = Bundle()
        bundle.putString(Strings.decode(""), mode)
        startActivityWithSlide(ResultActivity::class.java, bundle)
    }

    override fun isSlideEnabled(): Boolean = false

    override fun onDestroy() {
        // Check that the view exists before asking Glide to cancel and release the request bound
        // to it.
        if (findViewById<ImageView>(IdRes.iv_gif) != null)
            Glide.with(applicationContext).clear(findViewById<ImageView>(IdRes.iv_gif))
        handler.removeCallbacksAndMessages(null)
        animator?.stop()
        animator = null
        timer?.cancel()
        timer = null
        super.onDestroy()
    }

    /**
     * The body is empty and super is not called, so the back key does not leave the progress
     * screen.
     */
    override fun onBackPressed() {

    }

    companion object {
        // Static access to openResultActivity for other classes.
        @JvmStatic
        fun onOptimizeFinished(it: OptimizeActivity) {
            it.openResultActivity()
        }
    }
}
