/*
 * Exposes one generated style resource id under its own name.
 */
package app;

import com.dalvevan.cleaner.R;

public final class Styles {
    public static final int RatingCardDialog = R.style.RatingCardDialog;
}
