/*
 * Re-exports string resource ids from the app's R class as constants; each name, including
 * wifi_security2, matches the R.string field it copies.
 */
package cleaner.res.common;

import com.dalvevan.cleaner.R;

public final class CleanerStringRes {
    public static final int battery_saver = R.string.battery_saver;
    public static final int cpu_cooler = R.string.cpu_cooler;
    public static final int junk_clean = R.string.junk_clean;
    public static final int phone_booster = R.string.phone_booster;
    public static final int privacy_clean = R.string.privacy_clean;
    public static final int wifi_security2 = R.string.wifi_security2;
}
