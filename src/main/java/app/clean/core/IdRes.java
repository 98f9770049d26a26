/*
 * Constants that mirror two view ids, iv_icon and lottieView, from the R class.
 */
package app.clean.core;

import com.dalvevan.cleaner.R;

public final class IdRes {
    public static final int iv_icon = R.id.iv_icon;
    public static final int lottieView = R.id.lottieView;
}
