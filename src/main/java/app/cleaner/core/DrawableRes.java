/*
 * Constants that mirror the notification drawable ids. There is a status bar icon, then a large
 * icon and a _small icon for each of the clean, privacy, cooler, security, wifi, boost and battery
 * features.
 */
package app.cleaner.core;

import com.dalvevan.cleaner.R;

public final class DrawableRes {
    /**
     * The status bar icon stands alone; it has no _small partner.
     */
    public static final int ic_notification_status_bar = R.drawable.ic_notification_status_bar;
    /**
     * From here on the entries come in pairs for each feature, large first and _small second.
     * LayoutRes likewise has a normal and a _small notification tip layout.
     */
    public static final int ic_notification_clean = R.drawable.ic_notification_clean;
    public static final int ic_notification_clean_small = R.drawable.ic_notification_clean_small;
    public static final int ic_notification_privacy = R.drawable.ic_notification_privacy;
    public static final int ic_notification_privacy_small = R.drawable.ic_notification_privacy_small;
    public static final int ic_notification_cooler = R.drawable.ic_notification_cooler;
    public static final int ic_notification_cooler_small = R.drawable.ic_notification_cooler_small;
    public static final int ic_notification_security = R.drawable.ic_notification_security;
    public static final int ic_notification_security_small = R.drawable.ic_notification_security_small;
    public static final int ic_notification_wifi = R.drawable.ic_notification_wifi;
    public static final int ic_notification_wifi_small = R.drawable.ic_notification_wifi_small;
    public static final int ic_notification_boost = R.drawable.ic_notification_boost;
    public static final int ic_notification_boost_small = R.drawable.ic_notification_boost_small;
    public static final int ic_notification_battery = R.drawable.ic_notification_battery;
    public static final int ic_notification_battery_small = R.drawable.ic_notification_battery_small;
}
