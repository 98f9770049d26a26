/*
 * Returns the app's package name, or null when AdRuntime has no app context.
 */
package ad.openad.sdk.core.app;

import ad.reward.view.AdRuntime;

public class AppInfoUtil {
    public static String getPackageName() {
        return AdRuntime.getAppContext() != null ? AdRuntime.getAppContext().getPackageName() : null;
    }
}
