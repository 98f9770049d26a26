/*
 * Exposes one generated layout resource id under its own name.
 */
package app;

import com.dalvevan.cleaner.R;

public final class Layouts {
    public static final int dialog_android_r_permission_guide = R.layout.dialog_android_r_permission_guide;
}
