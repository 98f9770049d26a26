/*
 * Inflates the loading layout named by the config directly into this RelativeLayout, then looks up
 * the progress bar and logo animation by the config's ids.
 */
package com.splashad.core.holder.impl

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.ui.base.splash.view.BaseLoadingViewConfig
import com.airbnb.lottie.LottieAnimationView
import com.mobile.common.widgets.CycleProgress

/** The splash loading view: inflates the config's layout and exposes its logo animation and progress bar. */
open class SplashAdHolder(context: Context, config: BaseLoadingViewConfig) : RelativeLayout(context) {
    @JvmField
    var progressBar: CycleProgress? = null

    @JvmField
    var lottieView: LottieAnimationView? = null

    init {
        LayoutInflater.from(context).inflate(config.getSplashLoadingLayoutId(), this, true)
        // An id of 0 means the layout has no such view, so the field stays null and callers must
        // check it.
        if (config.getProgressBarId() != 0) progressBar = findViewById(config.getProgressBarId())
        if (config.getLottieAppLogoId() != 0) lottieView = findViewById(config.getLottieAppLogoId())
    }
}
