/*
 * Re-exports eight drawable ids from the app's R class. Six of them also appear in the
 * cleaner.res.common drawable constants, and reading either yields the same R value.
 */
package com.cleaner.app;

import com.dalvevan.cleaner.R;

public final class DrawableRes {
    public static final int ic_main_battery_saver = R.drawable.ic_main_battery_saver;
    public static final int ic_main_clipboard_privacy = R.drawable.ic_main_clipboard_privacy;
    public static final int ic_main_cpu_cooler = R.drawable.ic_main_cpu_cooler;
    public static final int ic_main_junk_clean = R.drawable.ic_main_junk_clean;
    public static final int ic_main_label_toolkit = R.drawable.ic_main_label_toolkit;
    public static final int ic_main_phone_booster = R.drawable.ic_main_phone_booster;
    public static final int ic_main_virus_scan = R.drawable.ic_main_virus_scan;
    public static final int ic_main_wifi_security = R.drawable.ic_main_wifi_security;
}
