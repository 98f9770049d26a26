/*
 * The same cache check as CacheResultManager, with a different callback type.
 */
package ads.core.sdk.component.model.cache.video;

import android.os.Handler;
import android.os.Looper;

import ads.sdk.core.ad.model.AdData;

/**
 * Answers whether a full-screen ad's video is cached, on the main thread.
 */
public class AdCacheManager {
    public static final AdCacheManager INSTANCE = new AdCacheManager();

    public static AdCacheManager getInstance() {
        return INSTANCE;
    }

    public void queryCache(AdData ad, final CacheResultCallback callback) {
        // Computed before posting, so the answer reflects the cache at call time rather than when
        // the main thread runs it.
        final boolean cached = AdData.AdHelper.isCached(ad);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Called without a null check, so callback must not be null.
                callback.onCacheChecked(cached);
            }
        });
    }

    public interface CacheResultCallback {
        void onCacheChecked(boolean isResultSuccess);
    }
}
