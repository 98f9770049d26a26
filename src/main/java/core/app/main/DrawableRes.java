/*
 * Re-exports seven drawable ids prefixed ic_notification_ from the app's R class; each constant
 * has the same name as the R.drawable field it copies.
 */
package core.app.main;

import com.dalvevan.cleaner.R;

public final class DrawableRes {
    public static final int ic_notification_clean = R.drawable.ic_notification_clean;
    public static final int ic_notification_wifi = R.drawable.ic_notification_wifi;
    public static final int ic_notification_boost = R.drawable.ic_notification_boost;
    public static final int ic_notification_cooler = R.drawable.ic_notification_cooler;
    public static final int ic_notification_battery = R.drawable.ic_notification_battery;
    public static final int ic_notification_security = R.drawable.ic_notification_security;
    public static final int ic_notification_privacy = R.drawable.ic_notification_privacy;
}
