/*
 * Constants that mirror four layout ids: the speed screen, the virus-scan screen, and a normal and
 * a _small notification tip layout.
 */
package app.cleaner.core;

import com.dalvevan.cleaner.R;

public final class LayoutRes {
    public static final int activity_increase_speed = R.layout.activity_increase_speed;
    public static final int activity_virus_scan = R.layout.activity_virus_scan;
    public static final int notification_function_tip = R.layout.notification_function_tip;
    public static final int notification_function_tip_small = R.layout.notification_function_tip_small;
}
