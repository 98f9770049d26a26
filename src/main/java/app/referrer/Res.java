/*
 * Exposes the ic_launcher_logo drawable id as a single int constant.
 */
package app.referrer;

public final class Res {
    public static final int ic_launcher_logo = R.drawable.ic_launcher_logo;
}
