/*
 * Constants that mirror colour resource ids: one theme colour for each feature (battery saver, CPU
 * cooler, junk clean, phone booster), plus a main colour, white and one more colour.
 */
package app.cleaner.core;

public final class ColorRes {
    public static final int color_10000000 = R.color.color_10000000;
    public static final int color_fun_battery_saver_theme = R.color.color_fun_battery_saver_theme;
    public static final int color_fun_cpu_cooler_theme = R.color.color_fun_cpu_cooler_theme;
    public static final int color_fun_junk_clean_theme = R.color.color_fun_junk_clean_theme;
    public static final int color_fun_phone_booster_theme = R.color.color_fun_phone_booster_theme;
    public static final int color_main = R.color.color_main;
    public static final int white = R.color.white;
}
