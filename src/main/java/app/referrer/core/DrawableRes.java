/*
 * Holds three drawable ids from com.dalvevan.cleaner.R: ic_arrow_on, ic_arrow_off and
 * ic_file_placeholder.
 */
package app.referrer.core;

import com.dalvevan.cleaner.R;

public final class DrawableRes {
    public static final int ic_arrow_off = R.drawable.ic_arrow_off;
    public static final int ic_arrow_on = R.drawable.ic_arrow_on;
    public static final int ic_file_placeholder = R.drawable.ic_file_placeholder;
}
