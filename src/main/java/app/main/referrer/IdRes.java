/*
 * Copies generated R.id view ids into static constants of this package, each equal to its namesake
 * in R.id, for finding views in an inflated layout.
 */
package app.main.referrer;

import com.dalvevan.cleaner.R;

public final class IdRes {
    public static final int dhv = R.id.dhv;
    public static final int fl_ad_incre = R.id.fl_ad_incre;
    public static final int header_bg = R.id.header_bg;
    public static final int iv_left_icon = R.id.iv_left_icon;
    public static final int line = R.id.line;
    public static final int tv_info_1 = R.id.tv_info_1;
    public static final int tv_title = R.id.tv_title;
    public static final int tv_title_1 = R.id.tv_title_1;
}
