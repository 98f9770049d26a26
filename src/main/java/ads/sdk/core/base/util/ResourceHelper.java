/*
 * Looks up resource ids by name and type in the app's own package through Resources.getIdentifier,
 * which returns 0 when nothing matches. Some methods are aliases: getResId forwards to getId,
 * getLayout to getLayoutId and getResource to getDrawableId. getString gives "" instead of
 * throwing when the string resource is missing.
 */
package ads.sdk.core.base.util;

import android.content.Context;

/**
 * Resource ids of the ad's screens, looked up by name.
 */
public class ResourceHelper {

    public static int getIdentifier(Context context, String name, String type) {
        // The lookup uses the app's own package name, so only the host app's resources are
        // searched, not the framework's.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getId(Context context, String name) {
        return getIdentifier(context, name, "id");
    }

    public static int getResId(Context context, String name) {
        return getId(context, name);
    }

    public static int getLayout(Context context, String name) {
        return getLayoutId(context, name);
    }

    public static int getLayoutId(Context context, String name) {
        return getIdentifier(context, name, "layout");
    }

    public static int getAnimId(Context context, String name) {
        return getIdentifier(context, name, "anim");
    }

    public static int getDrawableId(Context context, String name) {
        return getIdentifier(context, name, "drawable");
    }

    public static int getResource(Context context, String name) {
        return getDrawableId(context, name);
    }

    public static String getString(Context context, String name) {
        int id = getIdentifier(context, name, "string");
        // context.getString(0) would throw Resources.NotFoundException, so a missing string
        // becomes "".
        return id == 0 ? "" : context.getString(id);
    }
}
