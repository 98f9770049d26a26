/*
 * Measures the screen once into a cached instance that holds density and a portrait-oriented width
 * and height, and computes the height an activity can use. The constructor reads the default
 * display's metrics and keeps the shorter side in width. getStatusBarHeight looks up a system
 * dimension resource and returns 0 when none is found. getUsableHeight uses window metrics and
 * insets on API 30 and later, and the visible display frame on older versions.
 */
package app.device;

import app.util.LogUtils;
import app.core.common.StringDecryptor;

import android.app.Activity;
import android.content.Context;
import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

public class DisplayInfo {
    public static DisplayInfo instance;
    public float density;
    public int height;
    public int width;

    public DisplayInfo(final Context context) {
        this.height = 0;
        this.width = 0;
        if (this.width != 0 && this.height != 0) {
            return;
        }
        final WindowManager wm = (WindowManager) context.getSystemService(StringDecryptor.decrypt(""));
        // Without a window manager, width and height stay at zero and density keeps its default.
        if (wm == null) {
            return;
        }
        final DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        this.density = dm.density;
        LogUtils.logDebug(StringDecryptor.decrypt("") + this.density);
        final int width = dm.widthPixels;
        final int height = dm.heightPixels;
        // width keeps the shorter side; in portrait the status bar is taken off the height
        if (width > height) {
            // For example, 2340 × 1080 reported in landscape gives width 1080 and height 2340,
            // with no status bar taken off. Portrait 1080 × 2340 with a 63 px status bar gives
            // height 2277.
            this.width = height;
            this.height = width;
        } else {
            this.width = width;
            this.height = height - this.getStatusBarHeight(context);
        }
    }

    public static DisplayInfo getInstance(final Context context) {
        if (DisplayInfo.instance == null) {
            // The application context is stored rather than the caller's, and later calls ignore
            // their argument and return the cached measurements.
            DisplayInfo.instance = new DisplayInfo(context.getApplicationContext());
        }
        return DisplayInfo.instance;
    }

    public int getStatusBarHeight(final Context context) {
        int result = 0;
        final int resId = context.getResources().getIdentifier(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        // getIdentifier returns 0 when no resource matches, so the height then stays 0.
        if (resId > 0) {
            result = context.getResources().getDimensionPixelSize(resId);
        }
        return result;
    }

    public int getUsableHeight(final Activity activity) {
        if (activity == null) {
            // -1 tells the caller that no activity was given.
            return -1;
        }
        final int statusBarHeight = getInstance(activity).getStatusBarHeight(activity);
        if (Build.VERSION.SDK_INT >= 30) {
            final WindowMetrics currentMetrics = activity.getWindowManager().getCurrentWindowMetrics();
            final WindowInsets windowInsets = currentMetrics.getWindowInsets();
            final Insets insets = windowInsets.getInsets(WindowInsets.Type.systemBars());
            final int bottomInset = insets.bottom;
            final Rect windowBounds = currentMetrics.getBounds();
            // For example, bounds 2400 tall with a 132 px bottom system-bar inset give 2268. The
            // status bar lies inside the bounds and is not removed here.
            final int usableHeight = windowBounds.height() - bottomInset;
            return usableHeight;
        }
        final Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        final DisplayMetrics displayMetrics2 = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics2);
        int usableHeight2 = displayMetrics2.heightPixels;
        // The visible frame leaves out the status bar, so its height is added back, and the sum is
        // capped at the real display height. A 2200 px frame plus 63 gives 2263 on a 2400 px
        // display.
        if (rect.height() + statusBarHeight <= usableHeight2) {
            usableHeight2 = rect.height() + statusBarHeight;
        }
        return usableHeight2;
    }
}
