/*
 * Holds two theme color resource ids taken from com.dalvevan.cleaner.R.color.
 */
package app.referrer.core;

import com.dalvevan.cleaner.R;

public final class ColorRes {
    public static final int color_fun_junk_clean_theme = R.color.color_fun_junk_clean_theme;
    public static final int color_fun_phone_booster_theme = R.color.color_fun_phone_booster_theme;
}
