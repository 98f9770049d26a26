/*
 * Abstract factory for header views that also inherits the moveChildren helpers.
 */
package app.cleaner.ui.home.header;

import android.content.Context;

import app.cleaner.ui.ViewGroupUtils;

public abstract class CleanerHeaderFactory extends ViewGroupUtils {
    public abstract CleanerHeaderView2 createHeader(Context context);
}
