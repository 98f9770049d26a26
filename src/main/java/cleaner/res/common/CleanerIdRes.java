/*
 * Re-exports three view ids from the app's R class as plain int constants.
 */
package cleaner.res.common;

import com.dalvevan.cleaner.R;

public final class CleanerIdRes {
    public static final int lottie_clear = R.id.lottie_clear;
    public static final int tv_clean = R.id.tv_clean;
    public static final int tv_clean_desc = R.id.tv_clean_desc;
}
