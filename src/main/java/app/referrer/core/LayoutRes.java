/*
 * Holds the ids of the item_clean_child, item_clean_group and item_toolkit_fun layouts from
 * com.dalvevan.cleaner.R.
 */
package app.referrer.core;

import com.dalvevan.cleaner.R;

public final class LayoutRes {
    public static final int item_clean_child = R.layout.item_clean_child;
    public static final int item_clean_group = R.layout.item_clean_group;
    public static final int item_toolkit_fun = R.layout.item_toolkit_fun;
}
