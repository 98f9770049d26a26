/*
 * Keeps a per-placement cache of preloaded ads and asks the subclass for more when it runs dry.
 * preload and fetch first prune expired entries. They then either hand out the oldest cached ad or
 * call loadAd, which checks the MaxTimesHelper show/click limits and a throttle before calling
 * doLoad. A fetched ad moves from mAdCacheList to mFetchList, and the unexpired ones can later
 * return to the cache. Listeners given to loadAd are not passed to doLoad; shouldLoad records them
 * with a timestamp and getTransListener hands one back later.
 */
package app.ad.logic;

import app.ads.core.listener.AdLoadListener;
import app.ads.core.listener.CacheableAd;
import app.ad.api.AdSource;
import app.ad.report.TraceReporter;
import ads.util.Logger2;
import ads.util.MaxTimesHelper;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 广告位基础逻辑：缓存预加载的广告，并按需请求新广告
 */
public abstract class BaseAdLogic implements AdSource {
    /**
     * Time of the last listener-less load that passed shouldLoad; it starts at 0, so the first
     * such load is never throttled.
     */
    public long lastLoadTime;
    //预加载广告，先缓存在这里
    public List<CacheableAd> mAdCacheList = new ArrayList<>();
    //从预加载缓存队列被取出的ad 等待使用
    public List<CacheableAd> mFetchList = new ArrayList<>();
    //等待回调的 listener 及其登记时间
    public final Map<AdLoadListener, Long> listenerTimes = new HashMap<>();
    public String placeId;

    public BaseAdLogic(String placeId) {
        this.placeId = placeId;
    }

    @Override
    public void preload(Context context) {

        Logger2.logDebug("mPlaceId:" + placeId + "  BaseAdLogic  preloadAd mAdCacheList.size():" + mAdCacheList.size());
        removeShownAds(mAdCacheList);
        if (mAdCacheList.isEmpty()) {
            loadAd(context, null);
        }
    }

    @Override
    public CacheableAd fetch(Context context, AdLoadListener listener) {
        Logger2.logDebug("mPlaceId:" + placeId + "  BaseAdLogic  fetchAd mAdCacheList.size():" + mAdCacheList.size());

        removeShownAds(mAdCacheList);
        // When nothing usable is cached, a load starts with the caller's listener and null is
        // returned, so the ad must arrive through that listener.
        if (mAdCacheList.isEmpty()) {
            loadAd(context, listener);
            return null;
        }

        Logger2.logDebug("mPlaceId:" + placeId + "  使用缓存：mAdCacheList.size():" + mAdCacheList.size());

        // The oldest cached ad goes out first and is kept in mFetchList so it can be put back into
        // the cache later.
        CacheableAd ad = mAdCacheList.remove(0);
        mFetchList.add(ad);
        Logger2.logDebug("mPlaceId:" + placeId + "  remove ad:" + ad.id());
        return ad;

    }

    public final synchronized void removeShownAds(List<CacheableAd> ads) {
        if (ads == null || ads.size() == 0) {
            return;
        }
        // Removal goes through the iterator so the list can be pruned in place while it is walked.
        Iterator<CacheableAd> iterator = ads.iterator();
        while (iterator.hasNext()) {
            CacheableAd next = iterator.next();
            if (next.isExpired()) {
                iterator.remove();
                Logger2.logDebug("mPlaceId：" + placeId + " 有已展示或过期广告，已删除  ad:" + next.id());
            }
        }
    }

    /**
     * 真正请求广告
     */
    public final void loadAd(Context context, AdLoadListener listener) {
        Logger2.logDebug("mPlaceId：" + placeId + " BaseAdLogic loadAd mFetchList.size():" + mFetchList.size());

        if (MaxTimesHelper.isShowMaxTimes() || MaxTimesHelper.isClickMaxTimes()) {

            Logger2.logError("mPlaceId：" + placeId + "展示或点击次数超限，不再请求");

            if (listener != null) {
                listener.onError(10020, "Ad show or click max times");
            }
            return;
        }

        if (!shouldLoad(listener)) {
            Logger2.logError("mPlaceId：" + placeId + "10s内多次预加载或取缓存广告只触发一次");
            return;
        }


        // With three or more fetched ads held, expired ones are dropped and the rest move back to
        // the cache; for example three with one expired leave two in mAdCacheList and an empty
        // mFetchList.
        if (mFetchList.size() > 2) {
            removeShownAds(mFetchList);
            mAdCacheList.addAll(mFetchList);
            mFetchList.clear();
        }


        Logger2.logDebug("mPlaceId：" + placeId + "  聚合开始请求广告 mFetchList.size():" + mFetchList.size());

        long startTime = System.currentTimeMillis();
        new TraceReporter().reportAction(context, (byte) 1, placeId, "");
        // doLoad receives a new AdLoadCallback carrying this logic, the context and the start
        // time, not the caller's listener.
        doLoad(context, new AdLoadCallback(this, context, startTime));

    }

    /**
     * 由子类实现真正的请求广告的逻辑
     */
    public abstract void doLoad(Context context, AdLoadListener listener);


    public final boolean shouldLoad(AdLoadListener listener) {
        long now = System.currentTimeMillis();

        if (listener == null) {
            // Only listener-less loads are throttled: with lastLoadTime 1000 and now 6000 the gap
            // is 5000 ms, under 10 s, so the load is refused. If now is not above lastLoadTime the
            // load proceeds and resets the time.
            if (now - lastLoadTime < 10 * 1000 && now > lastLoadTime) {
                Logger2.logInfo("TransferLogic isNeedLoad return:" + (now - lastLoadTime) + "   mPlaceId：" + placeId);
                return false;
            }

            lastLoadTime = now;
            return true;
        }

        // Loads with a listener always proceed; the listener is only registered with its time.
        listenerTimes.put(listener, now);

        return true;

    }


    public final AdLoadListener getTransListener() {

        Iterator<AdLoadListener> iterator = listenerTimes.keySet().iterator();

        Logger2.logDebug("mPlaceId：" + placeId + "  getTransListener  map.size():" + listenerTimes.size());

        //遍历过的 listener 都会被删除，返回第一个 2 分钟内登记的
        while (iterator.hasNext()) {

            AdLoadListener adLoadListener = iterator.next();

            Logger2.logDebug("mPlaceId：" + placeId + "  getTransListener  adLoadListener:" + adLoadListener);

            Long time = listenerTimes.get(adLoadListener);
            iterator.remove();

            // A missing time becomes 0, so the 2-minute check fails and the listener is dropped.
            // Order follows HashMap iteration, and entries after the returned one stay in the map.
            long t = time == null ? 0 : time;

            if (System.currentTimeMillis() - t < 120 * 1000) {
                return adLoadListener;
            }

        }

        return null;
    }


}
