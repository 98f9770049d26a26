/*
 * Re-exports drawable resource ids from the app's R class for the home screen's feature items, so
 * code in this package can reference them without importing R.
 */
package cleaner.res.common;

import com.dalvevan.cleaner.R;

public final class CleanerDrawableRes {
    public static final int home_item_bg_mask = R.drawable.home_item_bg_mask;
    /**
     * The card mask has an _urgent variant and three icons have _red variants. Each is a separate
     * resource, and picking one of a pair is up to the caller.
     */
    public static final int home_item_card_bg_mask = R.drawable.home_item_card_bg_mask;
    public static final int home_item_card_bg_mask_urgent = R.drawable.home_item_card_bg_mask_urgent;
    public static final int ic_main_battery_saver = R.drawable.ic_main_battery_saver;
    public static final int ic_main_battery_saver_red = R.drawable.ic_main_battery_saver_red;
    public static final int ic_main_clipboard_privacy = R.drawable.ic_main_clipboard_privacy;
    public static final int ic_main_cpu_cooler = R.drawable.ic_main_cpu_cooler;
    public static final int ic_main_cpu_cooler_red = R.drawable.ic_main_cpu_cooler_red;
    public static final int ic_main_junk_clean = R.drawable.ic_main_junk_clean;
    public static final int ic_main_phone_booster = R.drawable.ic_main_phone_booster;
    public static final int ic_main_phone_booster_red = R.drawable.ic_main_phone_booster_red;
    public static final int ic_main_wifi_security = R.drawable.ic_main_wifi_security;
}
