package app.popup.frequency;

import android.text.format.DateUtils;

/**
 * Last run time of each feature, kept in the prefs under the feature's name.
 */
public class TimeStore {

    public static final TimeStore instance = new TimeStore();

    public static TimeStore getInstance() {
        return instance;
    }

    public long getTimeByName(String name) {
        return PrefsHelper.getInstance().getLong(name, 0L);
    }

    private void setTimeByName(String name, long time) {
        PrefsHelper.getInstance().putLong(name, time);
    }

    /** True when the feature has not run today. */
    public boolean isStale(String name) {
        return !DateUtils.isToday(getTimeByName(name));
    }

    public void setJunkTime(long time) { setTimeByName("time_junk", time); }

    public long getCpuTime() { return getTimeByName("time_cpu"); }

    public void setCpuTime(long time) { setTimeByName("time_cpu", time); }

    public long getAppTime() { return getTimeByName("time_app"); }

    public void setAppTime(long time) { setTimeByName("time_app", time); }

    public long getDataTime() { return getTimeByName("time_data"); }

    public void setDataTime(long time) { setTimeByName("time_data", time); }

    public void setPowerTime(long time) { setTimeByName("time_power", time); }

    // The Home cards' runs: the CPU cooler's, the battery saver's (power) and the boost page's (junk) times.
    public long getNetworkTime() { return getCpuTime(); }

    public long getBatteryTime() { return getTimeByName("time_power"); }

    public long getMemoryTime() { return getTimeByName("time_junk"); }
}
