package ads.sdk.core.ad.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

/**
 * Screen sizes, unit conversion and view visibility for the ad's screens.
 */
public class DensityUtils {

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static DisplayMetrics metrics(Context context) {
        return (context == null ? Resources.getSystem() : context.getResources()).getDisplayMetrics();
    }

    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(context));
    }

    public static int dpToPxInt(Context context, float dp) {
        return (int) (dpToPx(context, dp) + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPxInt(context, dp);
    }

    /**
     * Sets the visibility of a view that may be missing.
     */
    public static void setVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    public static boolean hasNavigationBar(Context context) {
        if (context == null) return false;
        int id = context.getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        if (id != 0) return context.getResources().getBoolean(id);
        return !ViewConfiguration.get(context).hasPermanentMenuKey() && !KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
    }

    public static int getNavigationBarHeight(Context context) {
        if (context == null) return 0;
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id == 0 ? 0 : context.getResources().getDimensionPixelSize(id);
    }

    /**
     * Full screen: hides the status and navigation bars until the user swipes.
     */
    public static void hideSystemUi(Activity activity) {
        if (activity == null) return;
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public static void restoreSystemUi(Activity activity) {
        hideSystemUi(activity);
    }
}
