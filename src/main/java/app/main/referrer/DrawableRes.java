/*
 * Copies one generated R.drawable id into a static constant of this package.
 */
package app.main.referrer;

import com.dalvevan.cleaner.R;

public final class DrawableRes {
    public static final int ic_arrow_back_white = R.drawable.ic_arrow_back_white;
}
