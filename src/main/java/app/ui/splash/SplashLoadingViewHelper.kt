/*
 * Provider registered with ARouter under /res_common/splash_loading_view_helper that builds a
 * SplashLoadingViewConfig.
 */
package app.ui.splash

import app.ui.base.splash.view.BaseLoadingViewConfig
import app.ui.base.splash.view.BaseLoadingViewHelper
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider

@Route(path = "/res_common/splash_loading_view_helper")
class SplashLoadingViewHelper : BaseLoadingViewHelper(), IProvider{

    /**
     * Intentionally empty; no setup is needed.
     */
    override fun init(context: Context?) {

    }

    override fun create(context: Context?): BaseLoadingViewConfig? {
        // A null context yields null instead of a config.
        return context?.let { SplashLoadingViewConfig(it) }
    }
}
