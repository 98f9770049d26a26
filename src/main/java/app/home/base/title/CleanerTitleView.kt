/*
 * Default title view used when no helper supplies one; it gives its parent the title layout and
 * the label and settings view ids. A null context throws.
 */
package app.home.base.title

import app.res.cleaner.CleanerIdRes
import app.res.cleaner.CleanerLayoutRes
import android.content.Context

class CleanerTitleView(context: Context?) : SettingsCard(context!!) {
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
