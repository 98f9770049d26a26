/*
 * Small display and view helpers that accept a null context or a null view.
 */
package adsdk.core.base.component.util;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

public class DensityUtils {

    public static int getScreenWidth(Context context) {
        // A null context falls back to the system resources, so a width is still returned.
        return (context == null ? Resources.getSystem() : context.getResources()).getDisplayMetrics().widthPixels;
    }

    /**
     * Sets the visibility of a view that may be missing.
     */
    public static void setViewVisibility(View view, int visibility) {
        // A null view is skipped, and setVisibility runs only when the value actually changes.
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    public static void showView(View view) {
        setViewVisibility(view, View.VISIBLE);
    }

    public static void hideView(View view) {
        // GONE rather than INVISIBLE, so the hidden view also gives up its layout space.
        setViewVisibility(view, View.GONE);
    }
}
