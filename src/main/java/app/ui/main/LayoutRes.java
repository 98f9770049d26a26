/*
 * Holds the home fragment's layout resource id as a constant.
 */
package app.ui.main;

import com.dalvevan.cleaner.R;

public final class LayoutRes {
    public static final int fragment_home = R.layout.fragment_home;
}
