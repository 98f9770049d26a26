/*
 * Static, stateless helpers for the ad screens. They read screen sizes and convert dp to pixels,
 * set visibility and click listeners on views that may be null, and look up navigation bar
 * settings in framework resources by name. They also switch the window to immersive mode and bind
 * an app's star score and comment count from AdData. A null context falls back to system-wide
 * values or to false or 0.
 */
package ads.sdk.core.ad.util;

import ads.sdk.core.ad.model.AdData;
import ads.sdk.core.base.util.ResourceHelper;
import android.util.Log;
import android.widget.TextView;
import com.bytedance.sdk.openadsdk.core.widget.TTRatingBar2;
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
        // With a null context, Resources.getSystem gives the display's metrics without the app's
        // own configuration.
        return (context == null ? Resources.getSystem() : context.getResources()).getDisplayMetrics();
    }

    public static float dpToPx(Context context, float dp) {
        // Example: at density 2.0, 10 dp gives 20.0 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(context));
    }

    public static int dpToPxInt(Context context, float dp) {
        // Adding 0.5 before the cast rounds positive values to the nearest integer: 10.6 becomes
        // 11 and 10.4 becomes 10.
        return (int) (dpToPx(context, dp) + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPxInt(context, dp);
    }

    /**
     * Sets the visibility of a view that may be missing.
     */
    public static void setVisibility(View view, int visibility) {
        // The call is skipped when the visibility already matches, so no needless layout request
        // is made.
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    public static boolean hasNavigationBar(Context context) {
        if (context == null) return false;
        // Looks up the framework flag config_showNavigationBar; an id of 0 means the device does
        // not define it.
        int id = context.getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        if (id != 0) return context.getResources().getBoolean(id);
        // Without that flag, a navigation bar is assumed when the device has neither a permanent
        // menu key nor a hardware back key.
        return !ViewConfiguration.get(context).hasPermanentMenuKey() && !KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
    }

    public static int getNavigationBarHeight(Context context) {
        if (context == null) return 0;
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        // Returns the configured bar height, or 0 when the framework defines none; it does not
        // check whether a bar is showing.
        return id == 0 ? 0 : context.getResources().getDimensionPixelSize(id);
    }

    /**
     * Full screen: hides the status and navigation bars until the user swipes.
     */
    public static void hideSystemUi(Activity activity) {
        if (activity == null) return;
        // The LAYOUT flags keep content laid out as if the bars were gone. IMMERSIVE_STICKY lets a
        // swipe show the bars for a moment before they hide again on their own.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public static void restoreSystemUi(Activity activity) {
        hideSystemUi(activity);
    }

    // a click listener on a view that may be missing; the tag names it in logs
    public static void setListener(View view, View.OnClickListener listener, String tag) {
        if (view == null) {
            // Logs the given tag as missing, so a view absent from the layout shows up in the logs
            // instead of throwing.
            Log.w("DensityUtils", tag + " is missing");
            return;
        }
        view.setOnClickListener(listener);
    }

    // the app's score in stars, hidden when the ad has none
    public static void bindRating(View starsOwner, TTRatingBar2 ratingBar, AdData ad, Context context) {
        // Missing app info counts as a score of -1.
        double score = ad.getAppInfo() == null ? -1 : ad.getAppInfo().getScore();
        // A negative score hides the bar; a score of 0 still shows it with zero stars.
        if (score < 0) {
            ratingBar.setVisibility(View.GONE);
            return;
        }
        ratingBar.setVisibility(View.VISIBLE);
        // Math.round picks the star count: 3.5 gives 4 and 4.4 gives 4.
        ratingBar.setStarCount((int) Math.round(score));
    }

    // the comment count into the string resource named, hidden when the ad has none
    public static void bindCommentCount(TextView view, AdData ad, Context context, String format) {
        int count = ad.getAppInfo() == null ? -1 : ad.getAppInfo().getCommentNum();
        // A count of 0 or below, or missing app info, hides the text.
        if (count <= 0) {
            view.setVisibility(View.GONE);
            return;
        }
        String text = String.valueOf(count);
        int id = ResourceHelper.getIdentifier(context, format, "string");
        // The format names a string resource that takes the count as its argument. When that
        // resource does not exist, the bare number is shown: a count of 120 gives "120".
        view.setText(id == 0 ? text : context.getString(id, text));
    }
}
