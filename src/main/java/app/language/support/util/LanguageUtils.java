package app.language.support.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import app.referrer.core.util.LanguageConfig;

import java.util.Locale;

/**
 * Locale of the system and of the app (the picked language, else the system's).
 */
public class LanguageUtils {

    public static Locale getSystemLocale() {
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }

    public static Locale getAppLocale() {
        if (LanguageConfig.isFollowingSystem()) {
            return getSystemLocale();
        }
        return Locale.forLanguageTag(LanguageConfig.getLanguage());
    }

    public static Context wrapContext(Context base) {
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocale(getAppLocale());
        return base.createConfigurationContext(config);
    }
}
