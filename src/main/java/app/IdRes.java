/*
 * Re-exposes view ids from the app's generated R class as constants under the same names.
 */
package app;

import com.dalvevan.cleaner.R;

public final class IdRes {
    public static final int btnClean = R.id.btnClean;
    public static final int container = R.id.container;
    public static final int elv_clean = R.id.elv_clean;
    public static final int lottieView = R.id.lottieView;
    public static final int tvClean = R.id.tvClean;
}
