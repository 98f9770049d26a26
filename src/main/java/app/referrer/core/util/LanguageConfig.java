package app.referrer.core.util;

import android.text.TextUtils;

import app.popup.frequency.PrefsHelper;

/**
 * The language the user picked; empty means the app follows the system language.
 */
public class LanguageConfig {
    public static final String KEY_LANGUAGE = "app_language";

    public static String getLanguage() {
        return PrefsHelper.getInstance().getString(KEY_LANGUAGE, "");
    }

    public static void setLanguage(String language) {
        PrefsHelper.getInstance().putString(KEY_LANGUAGE, language);
    }

    public static boolean isFollowingSystem() {
        return TextUtils.isEmpty(getLanguage());
    }
}
