package ad.sdk.core.reward.view;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * Application context for the SDK's views and reports.
 */
public class AppContext2 {
    @SuppressLint("StaticFieldLeak")
    public static volatile Context context;

    public static Context getAppContext() {
        if (context != null) {
            return context;
        }
        try {
            // The running application, as the framework holds it
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Throwable th) {
            return null;
        }
    }

    public static Context getContext() {
        return getAppContext();
    }
}
