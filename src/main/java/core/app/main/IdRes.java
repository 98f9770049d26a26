/*
 * Re-exports four view ids from the app's R class under their R.id names.
 */
package core.app.main;

import com.dalvevan.cleaner.R;

public final class IdRes {
    public static final int tv_content = R.id.tv_content;
    public static final int iv_tip = R.id.iv_tip;
    public static final int btn_optimize = R.id.btn_optimize;
    public static final int tv_exit = R.id.tv_exit;
}
