/*
 * Converts dip to pixels by the display density, so 10 dip at density 3 gives 30.
 */
package app.ad.express.core.widget.util;

import android.content.Context;

public class DimensionUtils {
    public static float dipToPx(Context context, float dip) {
        return dip * context.getResources().getDisplayMetrics().density;
    }
}
