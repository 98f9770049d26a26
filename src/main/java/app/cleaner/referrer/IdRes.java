/*
 * Constants that mirror the btnClean and tvLockHint view ids from R.
 */
package app.cleaner.referrer;

import com.dalvevan.cleaner.R;

public final class IdRes {
    public static final int btnClean = R.id.btnClean;
    public static final int tvLockHint = R.id.tvLockHint;
}
