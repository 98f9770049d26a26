package app.ui.base.splash.view

import android.content.Context

/** Provides the splash loading view config. */
abstract class BaseLoadingViewHelper {
    abstract fun create(context: Context?): BaseLoadingViewConfig?
}
