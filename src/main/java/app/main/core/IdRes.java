/*
 * Constants that mirror settings page ids: the about, language, privacy and user agreement rows,
 * plus the title bar's left icon, right icon, right text and title.
 */
package app.main.core;

import com.dalvevan.cleaner.R;

public final class IdRes {
    public static final int item_aboutUs = R.id.item_aboutUs;
    public static final int item_language = R.id.item_language;
    public static final int item_privacyAgree = R.id.item_privacyAgree;
    public static final int item_userAgree = R.id.item_userAgree;
    public static final int iv_left_icon = R.id.iv_left_icon;
    public static final int iv_right = R.id.iv_right;
    public static final int tv_right = R.id.tv_right;
    public static final int tv_title = R.id.tv_title;
}
