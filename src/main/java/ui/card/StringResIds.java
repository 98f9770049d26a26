/*
 * Re-exports the string resource ids of the feature cards as constants. Most features come as a
 * title, button text and subtitle triple in that order. The junk clean feature has only its title
 * here.
 */
package ui.card;

import com.dalvevan.cleaner.R;

public final class StringResIds {
    public static final int battery_saver = R.string.battery_saver;
    public static final int battery_saver_btn = R.string.battery_saver_btn;
    public static final int battery_saver_subtitle = R.string.battery_saver_subtitle;
    public static final int cpu_cooler = R.string.cpu_cooler;
    public static final int cpu_cooler_btn = R.string.cpu_cooler_btn;
    public static final int cpu_cooler_subtitle = R.string.cpu_cooler_subtitle;
    /**
     * Only the title id is kept for this feature; no button or subtitle constant follows it.
     */
    public static final int junk_clean = R.string.junk_clean;
    public static final int phone_booster = R.string.phone_booster;
    public static final int phone_booster_btn = R.string.phone_booster_btn;
    public static final int phone_booster_subtitle = R.string.phone_booster_subtitle;
    public static final int privacy_clean = R.string.privacy_clean;
    public static final int privacy_clean_btn = R.string.privacy_clean_btn;
    public static final int privacy_clean_subtitle = R.string.privacy_clean_subtitle;
    public static final int virus_scan = R.string.virus_scan;
    public static final int virus_scan_btn = R.string.virus_scan_btn;
    public static final int virus_scan_subtitle = R.string.virus_scan_subtitle;
    /**
     * The title constant carries a 2 in its name and points at R.string.wifi_security2, unlike its
     * button and subtitle ids.
     */
    public static final int wifi_security2 = R.string.wifi_security2;
    public static final int wifi_security_btn = R.string.wifi_security_btn;
    public static final int wifi_security_subtitle = R.string.wifi_security_subtitle;
}
