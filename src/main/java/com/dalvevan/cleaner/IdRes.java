/*
 * Re-exports two view ids from the package's R class.
 */
package com.dalvevan.cleaner;

import com.dalvevan.cleaner.R;

public final class IdRes {
    public static final int btnClean = R.id.btnClean;
    public static final int tvClean = R.id.tvClean;
}
