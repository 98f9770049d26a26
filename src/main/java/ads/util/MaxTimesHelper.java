/*
 * Tracks daily ad click and show counts in MmkvStore against limits from CloudConfigManager. The
 * record methods increment a counter and store the current time. The check methods first reset the
 * counter when the stored time is on an earlier day, then report whether the limit is reached.
 * Because only the check methods reset, a record call made on a new day before any check adds to
 * the previous day's count.
 */
package ads.util;

import app.cloud.config.CloudConfigManager;
import app.storage.mmkv.MmkvStore;
import app.util.LogUtils;

import android.text.format.DateUtils;

public class MaxTimesHelper {

    public static void recordClick() {
        MmkvStore store = MmkvStore.INSTANCE;
        int adClickCount = store.getInt2("ad_click_times", 0);
        adClickCount++;
        LogUtils.debug("MaxTimesHelper", "clickAd  clickTimes:" + adClickCount);
        store.putInt2("ad_click_times", adClickCount);
        store.putLong2("ad_last_click_time", System.currentTimeMillis());
    }

    public static boolean isClickMaxTimes() {
        MmkvStore store = MmkvStore.INSTANCE;
        long last_click_time = store.getLong2("ad_last_click_time", 0L);
        LogUtils.debug("MaxTimesHelper", "isClickMaxTimes  lastClickTime:" + last_click_time);
        // A stored time of 0 means no click was ever recorded, so no reset happens.
        // DateUtils.isToday compares against the device's local day.
        if (last_click_time != 0 && !DateUtils.isToday(last_click_time)) {
            // Reset click count for new day
            store.putInt2("ad_click_times", 0);
            LogUtils.debug("MaxTimesHelper", "isClickMaxTimes  new day");
        }

        int clickCount = store.getInt2("ad_click_times", 0);
        // The limit defaults to 999 when the cloud config has no ad_click_max. A limit of 0 or
        // less makes this method return true immediately.
        int cloudClickMax = CloudConfigManager.getInstance().getInt("ad_click_max", 999);
        LogUtils.debug("MaxTimesHelper",
                "isClickMaxTimes  clickTimes:" + clickCount + "  cloudClickMax:" + cloudClickMax);
        return clickCount >= cloudClickMax;
    }

    public static void recordShow() {
        MmkvStore store = MmkvStore.INSTANCE;
        int adShowCount = store.getInt2("ad_show_times", 0);
        adShowCount++;
        LogUtils.debug("MaxTimesHelper", "showAd  showTimes:" + adShowCount);
        store.putInt2("ad_show_times", adShowCount);
        store.putLong2("ad_last_show_time", System.currentTimeMillis());
    }

    public static boolean isShowMaxTimes() {
        MmkvStore store = MmkvStore.INSTANCE;
        long last_show_time = store.getLong2("ad_last_show_time", 0L);
        LogUtils.debug("MaxTimesHelper", "isShowMaxTimes  lastShowTime:" + last_show_time);
        // Applies the same day-based reset as the click check, here to the show counter and the
        // last show time.
        if (last_show_time != 0 && !DateUtils.isToday(last_show_time)) {
            // Reset show count for new day
            store.putInt2("ad_show_times", 0);
            LogUtils.debug("MaxTimesHelper", "isShowMaxTimes  new day");
        }

        int showCount = store.getInt2("ad_show_times", 0);
        int cloudShowMax = CloudConfigManager.getInstance().getInt("ad_show_max", 999);
        LogUtils.debug("MaxTimesHelper",
                "isShowMaxTimes  showTimes:" + showCount + "  cloudShowMax:" + cloudShowMax);
        return showCount >= cloudShowMax;
    }
}
