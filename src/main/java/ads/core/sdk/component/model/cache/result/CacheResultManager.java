/*
 * Reports through a main-looper post whether an AdData's video is cached.
 */
package ads.core.sdk.component.model.cache.result;

import android.os.Handler;
import android.os.Looper;

import ads.sdk.core.ad.model.AdData;

/**
 * Answers whether an ad's video is already cached, on the main thread.
 */
public class CacheResultManager {
    /**
     * One shared instance, reached through getInstance.
     */
    public static final CacheResultManager INSTANCE = new CacheResultManager();

    public static CacheResultManager getInstance() {
        return INSTANCE;
    }

    public void queryCache(final AdData adData, final CacheResultCallback callback) {
        // Checked on the calling thread; only the answer is posted to the main thread, and a null
        // callback is skipped.
        final boolean cached = AdData.AdHelper.isCached(adData);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onPreloadResult(cached);
            }
        });
    }

    public interface CacheResultCallback {
        void onPreloadResult(boolean success);
    }
}
