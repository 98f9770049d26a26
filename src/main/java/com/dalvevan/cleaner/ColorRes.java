/*
 * Re-exports one color resource id from the package's R class.
 */
package com.dalvevan.cleaner;

import com.dalvevan.cleaner.R;

public final class ColorRes {
    public static final int color_FDEB98 = R.color.color_FDEB98;
}
