/*
 * Resolves resource ids by name and type in the app's own package. Every id getter returns 0 when
 * nothing matches, and getString then returns an empty string. getDimen and getDrawable return
 * resource ids, not dimensions or drawables.
 */
package adsdk.core.base.common.utils;

import android.content.Context;

/**
 * Resource ids of the video layout, looked up by name.
 */
public class ResourceHelper {

    public static int getIdentifier(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getId(Context context, String name) {
        return getIdentifier(context, name, "id");
    }

    public static int getDimen(Context context, String name) {
        return getIdentifier(context, name, "dimen");
    }

    public static int getDrawable(Context context, String name) {
        return getIdentifier(context, name, "drawable");
    }

    public static String getString(Context context, String name) {
        int id = getIdentifier(context, name, "string");
        // An id of 0 would make context.getString throw, so "" is returned instead.
        return id == 0 ? "" : context.getString(id);
    }
}
