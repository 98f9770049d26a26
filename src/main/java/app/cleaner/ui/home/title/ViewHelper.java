package app.cleaner.ui.home.title;

import android.content.Context;

import app.home.base.title.SettingsCard;

/**
 * Builds the home title view.
 */
public abstract class ViewHelper {
    public abstract SettingsCard createView(Context context);
}
