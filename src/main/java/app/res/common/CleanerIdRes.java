/*
 * Holds five view ids from app.R.id, including iv_app_label and iv_setting, which the cleaner
 * package's class of the same name also defines.
 */
package app.res.common;

import app.R;

public final class CleanerIdRes {
    public static final int app_sologon = R.id.app_sologon;
    public static final int iv_app_label = R.id.iv_app_label;
    public static final int iv_setting = R.id.iv_setting;
    public static final int lottie_app_logo = R.id.lottie_app_logo;
    public static final int progressBar = R.id.progressBar;
}
