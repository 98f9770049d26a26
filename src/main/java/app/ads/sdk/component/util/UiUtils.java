/*
 * Converts dip to pixels by the display density, so 8 dip at density 2 gives 16.
 */
package app.ads.sdk.component.util;

import android.content.Context;

public class UiUtils {
    public static float dipToPx(Context context, float dip) {
        return dip * context.getResources().getDisplayMetrics().density;
    }
}
