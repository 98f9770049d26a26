/*
 * Provider registered with ARouter under /res_common/main_title_view_helper that builds a
 * MainTitleViewConfig for a context.
 */
package app.ui.maintitle

import app.home.base.title.SettingsCard
import app.cleaner.ui.home.title.ViewHelper
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider

@Route(path = "/res_common/main_title_view_helper")
class MainTitleViewHelper : ViewHelper(), IProvider {

    /**
     * Intentionally empty; no setup is needed.
     */
    override fun init(context: Context?) {

    }

    override fun createView(context: Context?): SettingsCard? {
        // A null context returns null and never reaches the config's !! check.
        return context?.let { MainTitleViewConfig(it) }
    }
}
