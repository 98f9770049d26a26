/*
 * Holds the home screen's view ids from the generated R class as constants in one class.
 */
package app.ui.main;

import com.dalvevan.cleaner.R;

public final class IdRes {
    public static final int container = R.id.container;
    public static final int ll_item_fun = R.id.ll_item_fun;
    public static final int rl_header = R.id.rl_header;
    public static final int root_constraint = R.id.root_constraint;
}
