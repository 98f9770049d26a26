/*
 * Returns the drawable for a resource id through ContextCompat, which resolves it against the
 * context's theme.
 */
package app.support.res.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class DrawableLoader {

    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
