/*
 * Copies the generated R.color ids into static final int constants of this package; each field
 * holds the same id as its namesake in R.color.
 */
package app.main.referrer;

import com.dalvevan.cleaner.R;

/**
 * The fields hold resource ids, not color values, so each must be resolved through a Context or
 * Resources before it can be drawn.
 */
public final class ColorRes {
    public static final int color_528EF4 = R.color.color_528EF4;
    public static final int color_fun_battery_saver_theme = R.color.color_fun_battery_saver_theme;
    public static final int color_fun_cpu_cooler_theme = R.color.color_fun_cpu_cooler_theme;
    public static final int color_fun_junk_clean_theme = R.color.color_fun_junk_clean_theme;
    public static final int color_fun_phone_booster_theme = R.color.color_fun_phone_booster_theme;
    public static final int color_fun_privacy_clean_theme = R.color.color_fun_privacy_clean_theme;
    public static final int color_fun_virus_scan_theme = R.color.color_fun_virus_scan_theme;
    public static final int color_fun_wifi_security_theme = R.color.color_fun_wifi_security_theme;
}
