/*
 * Decides whether a context can still be used for UI work: null fails, an Activity fails once it
 * is finishing or destroyed, and any other context passes.
 */
package app.device;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

public class ActivityUtil {
    public static boolean isContextValid(final Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            return !isActivityDestroyed(activity);
        }
        return true;
    }

    public static boolean isActivityDestroyed(final Activity activity) {
        // isDestroyed exists only from API 17, so older devices rely on isFinishing alone.
        return activity == null || activity.isFinishing() || (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed());
    }
}
