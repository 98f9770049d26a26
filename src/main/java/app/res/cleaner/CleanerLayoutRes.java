/*
 * Holds five layout ids from com.dalvevan.cleaner.R.layout. cleaner_main_title_view is also
 * defined in app.res.common.CleanerLayoutRes, where it is taken from app.R.
 */
package app.res.cleaner;

import com.dalvevan.cleaner.R;

public final class CleanerLayoutRes {
    public static final int base_main_header_view = R.layout.base_main_header_view;
    public static final int cleaner_home_card_list_view = R.layout.cleaner_home_card_list_view;
    public static final int cleaner_home_card_view_root = R.layout.cleaner_home_card_view_root;
    public static final int cleaner_home_item_card_view = R.layout.cleaner_home_item_card_view;
    public static final int cleaner_main_title_view = R.layout.cleaner_main_title_view;
}
