/*
 * Gives SettingsCard the cleaner main title layout and the ids of its app label and settings icon.
 */
package app.ui.maintitle

import app.res.common.CleanerIdRes
import app.res.common.CleanerLayoutRes
import app.home.base.title.SettingsCard
import android.content.Context

/**
 * The !! throws on a null context, so callers must pass a non-null one.
 */
class MainTitleViewConfig(context: Context?) : SettingsCard(context!!) {

    override fun getMainTitleLayoutId(): Int {
        return CleanerLayoutRes.cleaner_main_title_view
    }

    override fun getIvAppLabelId(): Int {
        return CleanerIdRes.iv_app_label
    }

    override fun getIvSettingId(): Int {
        return CleanerIdRes.iv_setting
    }
}
