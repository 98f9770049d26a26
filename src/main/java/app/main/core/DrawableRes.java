/*
 * Constants that mirror settings page icons: back arrow, about, privacy and user entries.
 */
package app.main.core;

import com.dalvevan.cleaner.R;

public final class DrawableRes {
    public static final int ic_arrow_back = R.drawable.ic_arrow_back;
    public static final int icon_settings_about = R.drawable.icon_settings_about;
    public static final int icon_settings_privacy = R.drawable.icon_settings_privacy;
    public static final int icon_settings_user = R.drawable.icon_settings_user;
}
