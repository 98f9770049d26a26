/*
 * Holds nine view ids from com.dalvevan.cleaner.R.id as int constants. app.res.common has a class
 * of the same name whose iv_app_label and iv_setting come from app.R instead, so the import
 * decides which R is used.
 */
package app.res.cleaner;

import com.dalvevan.cleaner.R;

public final class CleanerIdRes {
    public static final int iv_app_label = R.id.iv_app_label;
    public static final int iv_icon = R.id.iv_icon;
    public static final int iv_setting = R.id.iv_setting;
    public static final int ll_card_fun = R.id.ll_card_fun;
    public static final int ll_list_fun = R.id.ll_list_fun;
    public static final int lottie_clear = R.id.lottie_clear;
    public static final int tv_clean = R.id.tv_clean;
    public static final int tv_clean_desc = R.id.tv_clean_desc;
    public static final int tv_title = R.id.tv_title;
}
