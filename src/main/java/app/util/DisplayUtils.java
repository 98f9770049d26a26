/*
 * Screen measurement helpers: they read pixel sizes from a Context's display metrics and convert
 * values by unit code. dp and sp go to TypedValue.applyDimension, while custom codes 6 to 10
 * convert pixels back or scale by a screen-size factor. Density and the two factors are computed
 * once, from the shared application or the first Context passed in, and cached in static fields.
 */
package app.util;

import app.referrer.MainApplication;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class DisplayUtils {
    // 320 表示尚未从应用资源中读取密度
    public static float density = 320.0F;
    /**
     * Null until the first call to getSmallestWidthDp; nothing in this class resets it, so a later
     * configuration change keeps the first value.
     */
    public static Float cachedSmallestWidthDp;
    public static Float cachedHeightDp;

    public static int getScreenWidthPx(Context c) {
        DisplayMetrics dm = c.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeightPx(Context c) {
        DisplayMetrics dm = c.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public static int dpToPx(Context c, float dp) {

        // The cast truncates toward zero, for example 23 dp at density 2.75 gives 63.25, which
        // becomes 63.
        return (int) applyDimensionByUnit(c, TypedValue.COMPLEX_UNIT_DIP, dp, c.getResources().getDisplayMetrics());
    }

    // 6/7：像素换算为 dp/sp；8/9：按屏幕高度缩放；10：按屏幕宽度缩放
    public static float applyDimensionByUnit(Context c, int unit, float value,
                                             DisplayMetrics metrics) {
        // Only dp and sp reach applyDimension below; every other code, px included, goes through
        // the switch and returns 0 unless it is 6 to 10.
        if (unit != TypedValue.COMPLEX_UNIT_DIP && unit != TypedValue.COMPLEX_UNIT_SP) {
            switch (unit) {
                case 6:
                    return value / metrics.density;
                case 7:
                    return value / metrics.scaledDensity;
                case 9:
                    // Case 9 returns the scaled number without pixel conversion, while case 8
                    // treats the scaled value as dp; with a factor of 1.2, 10 becomes 12 or 12 dp.
                    return value * getHeightDp(c);
                case 8:
                    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value * getHeightDp(c), metrics);
                case 10:
                    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value * getSmallestWidthDp(c), metrics);
                default:
                    return 0;
            }
        }
        return TypedValue.applyDimension(unit, value, metrics);
    }

    public static float getHeightDp(Context c) {
        if (cachedHeightDp == null) {
            // Example: 2400 px high at density 3 gives 2*2400/(1280*3) = 1.25.
            cachedHeightDp = (2.0f * getScreenHeightPx(c)) / (1280 * getDensity());
        }
        return cachedHeightDp;
    }

    public static float getSmallestWidthDp(Context c) {
        if (cachedSmallestWidthDp == null) {
            // Example: 1080 px wide at density 3 gives 2*1080/(720*3) = 1.0.
            cachedSmallestWidthDp = (2.0f * getScreenWidthPx(c)) / (720 * getDensity());
        }
        return cachedSmallestWidthDp;
    }

    public static float getDensity() {
        if (density == 320.0F) {
            ContextWrapper wrapper = MainApplication.getSharedApp();
            // The density is read from the shared application on the first call; later calls
            // return the cached value.
            density = wrapper.getResources().getDisplayMetrics().density;
        }
        return density;
    }
}
