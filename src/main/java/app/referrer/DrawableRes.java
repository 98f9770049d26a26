/*
 * Exposes the ic_app_out_clean drawable's resource id as one int constant.
 */
package app.referrer;

import com.dalvevan.cleaner.R;

public final class DrawableRes {
    public static final int ic_app_out_clean = R.drawable.ic_app_out_clean;
}
