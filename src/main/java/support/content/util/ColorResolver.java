package support.content.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Resolves a color resource id to its color value for the context's theme.
 */
public class ColorResolver {

    public static int resolve(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
