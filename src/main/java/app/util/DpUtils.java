/*
 * Converts dp to pixels with the system density, rounding half up; 10 dp at 1.5 gives 15.
 */
package app.util;

import android.content.res.Resources;

public class DpUtils {

    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
