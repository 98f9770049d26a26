/*
 * Re-exports three activity layout ids from the app's R class as constants.
 */
package com.app.main;

import com.dalvevan.cleaner.R;

public final class LayoutRes {
    public static final int activity_boost_fast = R.layout.activity_boost_fast;
    public static final int activity_optimize = R.layout.activity_optimize;
    public static final int activity_result = R.layout.activity_result;
}
