/*
 * Re-exports view ids as constants, but reads them from app.R rather than com.dalvevan.cleaner.R,
 * so these ids resolve against that resource class.
 */
package com.cleaner.app;

import app.R;

public final class IdRes {
    /**
     * Each constant holds the app.R id of the same name; findViewById with it returns null in a
     * layout that lacks that id.
     */
    public static final int image = R.id.image;
    public static final int lav_guide = R.id.lav_guide;
    public static final int notificationPercent = R.id.notificationPercent;
    public static final int notificationProgress = R.id.notificationProgress;
    public static final int notificationTitle = R.id.notificationTitle;
    public static final int progressBar = R.id.progressBar;
    public static final int rl_loading = R.id.rl_loading;
    public static final int root = R.id.root;
    public static final int rv_content = R.id.rv_content;
    public static final int splash_container = R.id.splash_container;
    public static final int title_constraint = R.id.title_constraint;
    public static final int v_line = R.id.v_line;
}
