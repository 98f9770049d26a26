package app.ads.sdk.base.res;

import android.content.Context;

public class ResourceUtils {
    /** The id of the view resource of that name in the app's package, or 0. */
    public static int getResourceId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
