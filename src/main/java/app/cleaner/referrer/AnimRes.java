/*
 * Constants that mirror two animation ids: a bottom push-in and alpha_out.
 */
package app.cleaner.referrer;

import com.dalvevan.cleaner.R;

public final class AnimRes {
    public static final int push_bottom_in = R.anim.push_bottom_in;
    public static final int alpha_out = R.anim.alpha_out;
}
