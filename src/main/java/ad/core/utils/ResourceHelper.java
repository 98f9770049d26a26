package ad.core.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Drawables of the video player's controls, looked up by name.
 */
public class ResourceHelper {

    public static Drawable getDrawable(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return id == 0 ? null : context.getResources().getDrawable(id, context.getTheme());
    }
}
