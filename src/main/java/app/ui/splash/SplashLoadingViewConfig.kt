/*
 * Gives BaseLoadingViewConfig the cleaner splash loading layout and the ids of its logo animation,
 * slogan and progress bar.
 */
package app.ui.splash

import app.res.common.CleanerIdRes
import app.res.common.CleanerLayoutRes
import app.ui.base.splash.view.BaseLoadingViewConfig
import android.content.Context

/**
 * Unlike MainTitleViewConfig, the context is passed on as nullable without a null check.
 */
class SplashLoadingViewConfig(context: Context?) : BaseLoadingViewConfig(context) {

    override fun getSplashLoadingLayoutId(): Int {
        return CleanerLayoutRes.cleaner_splash_loading_view
    }

    override fun getLottieAppLogoId(): Int {
        return CleanerIdRes.lottie_app_logo
    }

    override fun getIvAppSologonId(): Int {
        return CleanerIdRes.app_sologon
    }

    override fun getProgressBarId(): Int {
        return CleanerIdRes.progressBar
    }

    override fun getAppLogoId(): Int {
        // Returns 0, unlike the other getters, which return CleanerIdRes ids.
        return 0
    }
}
