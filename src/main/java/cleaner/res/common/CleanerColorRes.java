/*
 * Re-exports two color resource ids from the app's R class as constants.
 */
package cleaner.res.common;

import com.dalvevan.cleaner.R;

public final class CleanerColorRes {
    public static final int color_333333 = R.color.color_333333;
    public static final int color_DD4949 = R.color.color_DD4949;
}
