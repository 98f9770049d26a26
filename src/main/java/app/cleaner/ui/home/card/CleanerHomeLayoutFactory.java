/*
 * Abstract factory for home layouts that also inherits the moveChildren helpers.
 */
package app.cleaner.ui.home.card;

import android.content.Context;

import app.cleaner.ui.ViewGroupUtils;

public abstract class CleanerHomeLayoutFactory extends ViewGroupUtils {
    public abstract CleanerHomeLayout createHomeLayout(Context context);
}
