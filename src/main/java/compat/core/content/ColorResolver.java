/*
 * Turns a color resource id into its color int via ContextCompat.getColor.
 */
package compat.core.content;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class ColorResolver {

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
