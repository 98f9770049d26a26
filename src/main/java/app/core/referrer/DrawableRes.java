/*
 * A constant that mirrors the ic_speed drawable id from R.
 */
package app.core.referrer;

import com.dalvevan.cleaner.R;

public final class DrawableRes {
    public static final int ic_speed = R.drawable.ic_speed;
}
