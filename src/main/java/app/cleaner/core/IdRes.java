/*
 * Constants that mirror view ids used by the clean screens: buttons, icons, progress and scanning
 * views, texts and a root layout. It also holds the btn_dialogper_ and tv_dialogper_ ids of one
 * dialog.
 */
package app.cleaner.core;

public final class IdRes {
    public static final int btn_dialogper_next = R.id.btn_dialogper_next;
    public static final int btn_optimize = R.id.btn_optimize;
    public static final int containerAnim = R.id.containerAnim;
    public static final int fl_ad_incre = R.id.fl_ad_incre;
    public static final int iv_back = R.id.iv_back;
    public static final int iv_icon = R.id.iv_icon;
    public static final int iv_left_icon = R.id.iv_left_icon;
    public static final int iv_tip = R.id.iv_tip;
    public static final int lav_virus_scanning = R.id.lav_virus_scanning;
    public static final int lottieView = R.id.lottieView;
    public static final int pb_scanning_progress = R.id.pb_scanning_progress;
    public static final int rl_root = R.id.rl_root;
    public static final int tv_content = R.id.tv_content;
    /**
     * The dialogper ids are one button and two text views whose names point to an agreement and a
     * policy.
     */
    public static final int tv_dialogper_agreement = R.id.tv_dialogper_agreement;
    public static final int tv_dialogper_policy = R.id.tv_dialogper_policy;
    public static final int tv_exit = R.id.tv_exit;
    public static final int tv_progress = R.id.tv_progress;
    public static final int tv_scanning_package_name = R.id.tv_scanning_package_name;
}
