/*
 * A constant that mirrors the ic_arrow_back drawable id from R.
 */
package app.core.main;

import com.dalvevan.cleaner.R;

public final class DrawableRes {
    public static final int ic_arrow_back = R.drawable.ic_arrow_back;
}
