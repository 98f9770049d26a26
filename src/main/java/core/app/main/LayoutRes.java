/*
 * Re-exports one activity layout id from the app's R class.
 */
package core.app.main;

import com.dalvevan.cleaner.R;

public final class LayoutRes {
    public static final int activity_out_screen_function_tip = R.layout.activity_out_screen_function_tip;
}
