/*
 * Resolves the app's locale from the tag stored under app_language, and builds contexts that use
 * that locale.
 */
package app.language.support.util

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import app.popup.frequency.PrefsHelper
import java.util.Locale

/** The app's language: the one the user chose (a language tag), else the system's. */
object LanguageUtils {
    const val KEY_APP_LANGUAGE = "app_language"

    /**
     * The empty default means no choice has been stored, which isFollowingSystem reads as
     * following the system.
     */
    private fun chosenTag(): String = PrefsHelper.getInstance().getString(KEY_APP_LANGUAGE, "")

    @JvmStatic
    fun isFollowingSystem(): Boolean = chosenTag().isEmpty()

    @JvmStatic
    fun getSystemLocale(): Locale = Resources.getSystem().configuration.locales[0]

    @JvmStatic
    fun getAppLocale(): Locale = if (isFollowingSystem()) getSystemLocale() else Locale.forLanguageTag(chosenTag())

    @JvmStatic
    fun wrapContext(base: Context): Context {
        // The configuration is copied, so the base context's own configuration stays unchanged.
        val config = Configuration(base.resources.configuration)
        config.setLocale(getAppLocale())
        return base.createConfigurationContext(config)
    }
}
