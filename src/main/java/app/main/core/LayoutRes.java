/*
 * A constant that mirrors the settings fragment's layout id from R.
 */
package app.main.core;

import com.dalvevan.cleaner.R;

public final class LayoutRes {
    public static final int fragment_settings = R.layout.fragment_settings;
}
