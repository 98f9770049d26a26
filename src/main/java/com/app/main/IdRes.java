/*
 * Re-exports nine view ids from the app's R class; each constant keeps the exact R.id name, mixing
 * snake_case and camelCase as the layouts define them.
 */
package com.app.main;

import com.dalvevan.cleaner.R;

public final class IdRes {
    public static final int fl_ad_boost = R.id.fl_ad_boost;
    public static final int iv_close = R.id.iv_close;
    public static final int ccav_speed = R.id.ccav_speed;
    public static final int adContainer = R.id.adContainer;
    public static final int tvContent = R.id.tvContent;
    public static final int iv_gif = R.id.iv_gif;
    public static final int tvTitle = R.id.tvTitle;
    public static final int tvInfo = R.id.tvInfo;
    public static final int fl_ad_result = R.id.fl_ad_result;
}
