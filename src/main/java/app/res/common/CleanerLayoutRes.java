/*
 * Holds two layout ids from app.R.layout: the main title view and the splash loading view.
 */
package app.res.common;

import app.R;

public final class CleanerLayoutRes {
    public static final int cleaner_main_title_view = R.layout.cleaner_main_title_view;
    public static final int cleaner_splash_loading_view = R.layout.cleaner_splash_loading_view;
}
