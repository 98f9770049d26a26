/*
 * Click listener that applies the option's description as the app locale through LocaleUtils,
 * using the adapter's context, and then restarts the app at the splash screen.
 */
package app.ui.listeners

import android.view.View
import model.LabeledText
import app.clean.core.util.LocaleUtils
import com.dalvevan.cleaner.ui.activitys.ChangeLanguageActivity
import com.dalvevan.cleaner.ui.activitys.SplashActivity
import com.blankj.utilcode.util.ActivityUtils

class LanguageApplyListener(
    private val languageItem: ChangeLanguageActivity.ChangeLanguageAdapter,
    private val languageOption: LabeledText
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The description field is what gets passed to LocaleUtils as the language value.
        val selectedLanguage = languageOption.description
        LocaleUtils.apply(
            languageItem.context,
            selectedLanguage
        )
        // Restart the app from the splash screen so the new language takes effect
        ActivityUtils.finishAllActivities()
        ActivityUtils.startActivity(SplashActivity::class.java)
    }

}
