/*
 * Constants that mirror the layout ids of the about page, the language page and one language row.
 */
package app.core.main;

import com.dalvevan.cleaner.R;

public final class LayoutRes {
    public static final int activity_about_us = R.layout.activity_about_us;
    public static final int activity_change_language = R.layout.activity_change_language;
    public static final int item_language = R.layout.item_language;
}
