/*
 * Switches the app to the language picked on the page. The choice goes to LanguageConfig first.
 * The locale that LanguageUtils then resolves becomes the process default and the locale of the
 * application's resources.
 */
package app.clean.core.util;

import android.content.Context;
import android.content.res.Configuration;

import app.language.support.util.LanguageUtils;
import app.referrer.core.util.LanguageConfig;

import java.util.Locale;

/**
 * Applies the language picked on the language page.
 */
public class LocaleUtils {

    public static void apply(Context context, String language) {
        LanguageConfig.setLanguage(language);
        Locale locale = LanguageUtils.getAppLocale();
        Locale.setDefault(locale);
        Configuration config = context.getApplicationContext().getResources().getConfiguration();
        config.setLocale(locale);
        // The current display metrics are passed back unchanged, so only the locale differs from
        // the configuration already in use.
        context.getApplicationContext().getResources().updateConfiguration(config,
                context.getApplicationContext().getResources().getDisplayMetrics());
    }
}
