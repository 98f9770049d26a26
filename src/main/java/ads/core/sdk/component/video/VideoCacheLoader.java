/*
 * Keeps one loader per video URL, and each loader collects CacheInfo records.
 */
package ads.core.sdk.component.video;

import ads.core.sdk.component.stats.CacheInfo;
import ads.sdk.core.ad.model.AdData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Cache records of each video material, by its URL.
 */
public class VideoCacheLoader {
    public static final Map<String, VideoCacheLoader> LOADERS = new ConcurrentHashMap<>();

    public final List<CacheInfo> cacheInfos = new ArrayList<>();

    /**
     * Synchronized so that two threads asking for the same URL get the same loader;
     * ConcurrentHashMap rejects a null URL.
     */
    public static synchronized VideoCacheLoader get(AdData.Material material) {
        VideoCacheLoader loader = LOADERS.get(material.getUrl());
        if (loader == null) {
            loader = new VideoCacheLoader();
            LOADERS.put(material.getUrl(), loader);
        }
        return loader;
    }

    /**
     * Synchronized because the ArrayList itself is not thread-safe.
     */
    public synchronized void addCacheInfo(CacheInfo info) {
        cacheInfos.add(info);
    }
}
