package app.ui.base.splash.view

import android.content.Context

/** Names the splash loading layout and the views in it. An id of 0 means the layout has no such view. */
abstract class BaseLoadingViewConfig(val context: Context?) {
    abstract fun getSplashLoadingLayoutId(): Int

    abstract fun getLottieAppLogoId(): Int

    abstract fun getIvAppSologonId(): Int

    abstract fun getProgressBarId(): Int

    abstract fun getAppLogoId(): Int
}
