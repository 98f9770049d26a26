/*
 * Counts ad displays and clicks in persistent storage and sends a tracker event when a count
 * reaches set thresholds. countShow keeps a per-day count and a lifetime count, while countClick
 * keeps only a per-day count. Each per-day count is stored with the time its day began and
 * restarts at 1 on the first call of a new day. All reads and writes go through AdStore.instance,
 * so with no storage backend every count starts from 0 on each call, and only the first-level
 * daily events fire, every time.
 */
package app.report.core

import android.text.format.DateUtils
import app.analytics.AppsFlyerTracker
import app.report.store.AdStore
import ads.util.Logger2

class AdReportManager {
    private val tag = "AppsFlyerAdReportManager"
    constructor() {
        Logger2.logDebug(tag, "AppsFlyerAdReportManager init success")
    }

    fun countShow(){
        var todayShowCount = AdStore.instance.getInt("af_show_ad_count_today", 0)
        // The default of 0 is not today for DateUtils.isToday, so the first call ever takes the
        // reset branch and stores the current time.
        val dataTime = AdStore.instance.getLong("af_show_ad_count_data", 0)
        todayShowCount++
        if (DateUtils.isToday(dataTime)){
            AdStore.instance.putInt("af_show_ad_count_today", todayShowCount)
        }else{
            // The incremented stale count is dropped: e.g. 4 stored from yesterday becomes 5, is
            // replaced by 1, and fires watch_ads.
            todayShowCount = 1
            AdStore.instance.putInt("af_show_ad_count_today", 1)
            AdStore.instance.putLong(
                "af_show_ad_count_data",
                System.currentTimeMillis()
            )
        }
        // Daily show events fire on counts 1 to 5 and on the odd counts 7 to 13; any other count
        // sends nothing.
        when(todayShowCount){
            1 -> { AppsFlyerTracker.getInstance().trackEvent("watch_ads", null)
            }
            2 -> { AppsFlyerTracker.getInstance().trackEvent("watch_ads_2", null)
            }
            3-> { AppsFlyerTracker.getInstance().trackEvent("watch_ads_3", null)
            }
            4 -> { AppsFlyerTracker.getInstance().trackEvent("watch_ads_4", null)
            }
            5 -> { AppsFlyerTracker.getInstance().trackEvent("watch_ads_5", null)
            }
            7 -> { AppsFlyerTracker.getInstance().trackEvent("watch_ads_7", null)
            }
            9 -> { AppsFlyerTracker.getInstance().trackEvent("watch_ads_9", null)
            }
            11 -> { AppsFlyerTracker.getInstance().trackEvent("watch_ads_11", null)
            }
            13 -> { AppsFlyerTracker.getInstance().trackEvent("watch_ads_13", null)
            }
        }
        var lifetimeShowCount = AdStore.instance.getInt("af_show_ad_count_life", 0)
        lifetimeShowCount++
        AdStore.instance.putInt("af_show_ad_count_life", lifetimeShowCount)
        // The lifetime count is never reset here; e.g. a stored 4 becomes 5 and fires
        // lt_watch_ads_5, while 6 sends nothing.
        when(lifetimeShowCount){
            3 -> AppsFlyerTracker.getInstance().trackEvent("lt_watch_ads_3",null)
            5 -> AppsFlyerTracker.getInstance().trackEvent("lt_watch_ads_5",null)
            7 -> AppsFlyerTracker.getInstance().trackEvent("lt_watch_ads_7",null)
            9 -> AppsFlyerTracker.getInstance().trackEvent("lt_watch_ads_9",null)
            11 -> AppsFlyerTracker.getInstance().trackEvent("lt_watch_ads_11",null)
            15 -> AppsFlyerTracker.getInstance().trackEvent("lt_watch_ads_15",null)
            20 -> AppsFlyerTracker.getInstance().trackEvent("lt_watch_ads_20",null)
        }
    }

    fun countClick(){
        var todayClickCount = AdStore.instance.getInt("af_click_ad_count_today", 0)
        val dataTime = AdStore.instance.getLong("af_click_ad_count_data", 0)
        todayClickCount++
        if (DateUtils.isToday(dataTime)){
            AdStore.instance.putInt("af_click_ad_count_today", todayClickCount)
        }else{
            todayClickCount = 1
            AdStore.instance.putInt("af_click_ad_count_today", 1)
            AdStore.instance.putLong(
                "af_click_ad_count_data",
                System.currentTimeMillis()
            )
        }
        // Daily click events fire on 1, then on the even counts 2 to 12.
        when(todayClickCount){
            1 -> AppsFlyerTracker.getInstance().trackEvent("ads_click",null)
            2 -> AppsFlyerTracker.getInstance().trackEvent("ads_click_2",null)
            4 -> AppsFlyerTracker.getInstance().trackEvent("ads_click_4",null)
            6 -> AppsFlyerTracker.getInstance().trackEvent("ads_click_6",null)
            8 -> AppsFlyerTracker.getInstance().trackEvent("ads_click_8",null)
            10 -> AppsFlyerTracker.getInstance().trackEvent("ads_click_10",null)
            12 -> AppsFlyerTracker.getInstance().trackEvent("ads_click_12",null)
        }
    }

    /**
     * The holder object is initialized on first access to instance, giving one lazily created
     * manager.
     */
    private object ReportManagerHolder {
        val reportManager =
            AdReportManager()
    }

    companion object {
        val instance: AdReportManager
            get() = ReportManagerHolder.reportManager
    }

}
