package O00000o.O00000oo.O000000o.O000000o;

import com.blankj.utilcode.util.AppUtils;

/** Installed-app helpers of the virus result screen. */
public final class O00000oO_2 {
    // Label of an installed app, "" when it is not installed
    public static String O000000o(String packageName) {
        return AppUtils.getAppName(packageName);
    }

    // Opens the system uninstall screen for the app
    public static void O00000oO(String packageName) {
        AppUtils.uninstallApp(packageName);
    }
}
