/*
 * Re-exports five layout ids, taken from app.R instead of com.dalvevan.cleaner.R.
 */
package com.cleaner.app;

import app.R;

public final class LayoutRes {
    public static final int activity_android_data_permission_guide = R.layout.activity_android_data_permission_guide;
    public static final int notification_item = R.layout.notification_item;
    public static final int activity_splash = R.layout.activity_splash;
    public static final int splash_skip_layout = R.layout.splash_skip_layout;
    public static final int fragment_toolkit = R.layout.fragment_toolkit;
}
