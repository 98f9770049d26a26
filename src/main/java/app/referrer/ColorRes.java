/*
 * Holds four color resource ids as int constants, each copied from the matching R.color field.
 */
package app.referrer;

public final class ColorRes {
    public static final int color_0097F7 = R.color.color_0097F7;
    public static final int color_6726FF = R.color.color_6726FF;
    public static final int color_909090 = R.color.color_909090;
    public static final int color_E2E2E2 = R.color.color_E2E2E2;
}
