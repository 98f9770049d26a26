/*
 * Gathers view ids from R.id into int constants so screens can name views through one class. Each
 * value equals the R.id field of the same name, so an id that is renamed or removed in the layouts
 * must be changed here too.
 */
package app.referrer;

public final class IdRes {
    /**
     * The constants are ordered by name rather than by layout, so ids of one dialog, such as the
     * dialogper and privacy_dialog ones, are spread across the list.
     */
    public static final int agree_to = R.id.agree_to;
    public static final int and = R.id.and;
    public static final int btnClean = R.id.btnClean;
    public static final int btn_dialogper_back = R.id.btn_dialogper_back;
    public static final int btn_dialogper_next = R.id.btn_dialogper_next;
    public static final int fl_ad_apk = R.id.fl_ad_apk;
    public static final int gestureLockViewGroup = R.id.gestureLockViewGroup;
    public static final int ivBack = R.id.ivBack;
    public static final int ivImg = R.id.ivImg;
    public static final int iv_close = R.id.iv_close;
    public static final int iv_download_quit = R.id.iv_download_quit;
    public static final int ll_home = R.id.ll_home;
    public static final int ll_mine = R.id.ll_mine;
    public static final int ll_tab = R.id.ll_tab;
    public static final int ll_tookit = R.id.ll_tookit;
    public static final int privacy_dialog_sologon = R.id.privacy_dialog_sologon;
    public static final int privacy_dialog_title = R.id.privacy_dialog_title;
    public static final int tvInfo = R.id.tvInfo;
    public static final int tvInfo2 = R.id.tvInfo2;
    public static final int tvLockHint = R.id.tvLockHint;
    public static final int tvTitle = R.id.tvTitle;
    public static final int tv_dialogper_agreement = R.id.tv_dialogper_agreement;
    public static final int tv_dialogper_checkbox = R.id.tv_dialogper_checkbox;
    public static final int tv_dialogper_policy = R.id.tv_dialogper_policy;
    public static final int tv_download_progress = R.id.tv_download_progress;
    public static final int v_line = R.id.v_line;
    public static final int vp_content = R.id.vp_content;
}
