/*
 * Constants that mirror animation ids from app.R: left and right in/out pairs, a bottom entrance
 * and alpha_out.
 */
package app.core.referrer;

import app.R;

public final class AnimRes {
    public static final int alpha_out = R.anim.alpha_out;
    public static final int bottom_in = R.anim.bottom_in;
    public static final int left_in = R.anim.left_in;
    public static final int left_out = R.anim.left_out;
    public static final int right_in = R.anim.right_in;
    public static final int right_out = R.anim.right_out;
}
