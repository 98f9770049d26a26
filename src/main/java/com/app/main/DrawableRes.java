/*
 * Re-exports drawable ids from the app's R class: six icons sharing the ic_app_out_timing_ prefix
 * and three drawables ending in _optimize.
 */
package com.app.main;

import com.dalvevan.cleaner.R;

public final class DrawableRes {
    /**
     * Field names copy the R.drawable names exactly, so renaming a resource means renaming its
     * constant here too.
     */
    public static final int ic_app_out_timing_boost = R.drawable.ic_app_out_timing_boost;
    public static final int ic_app_out_timing_clean = R.drawable.ic_app_out_timing_clean;
    public static final int ic_app_out_timing_save_ele = R.drawable.ic_app_out_timing_save_ele;
    public static final int ic_app_out_timing_cool = R.drawable.ic_app_out_timing_cool;
    public static final int ic_app_out_timing_safe = R.drawable.ic_app_out_timing_safe;
    public static final int ic_app_out_timing_pricary = R.drawable.ic_app_out_timing_pricary;
    public static final int rubbish_optimize = R.drawable.rubbish_optimize;
    public static final int battery_optimize = R.drawable.battery_optimize;
    public static final int rocket_optimize = R.drawable.rocket_optimize;
}
