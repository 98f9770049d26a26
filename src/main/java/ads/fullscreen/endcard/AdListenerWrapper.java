/*
 * A process-wide instance stores one ad per slot code id as JSON in a private prefs file. saveAd
 * overwrites any ad already kept for that slot, and takeAd returns the ad and removes it.
 * loadMaterial downloads an ad's video on VideoPreloader's single thread and posts success or
 * failure to the main thread.
 */
package ads.fullscreen.endcard;

import ads.core.sdk.component.model.cache.preload.VideoPreloader;
import ads.sdk.core.ad.model.AdData;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CacheDirFactory;

/**
 * Preloaded reward ads, one per slot, kept in the SDK's prefs until a load takes them.
 */
public class AdListenerWrapper {
    public static volatile AdListenerWrapper instance;
    public final SharedPreferences prefs;

    public AdListenerWrapper(Context context) {
        prefs = context.getSharedPreferences("tt_reward_video_cache", Context.MODE_PRIVATE);
    }

    public static AdListenerWrapper getInstance(Context context) {
        if (instance == null) {
            synchronized (AdListenerWrapper.class) {
                // Double-checked on a volatile field; the first caller's context builds the prefs
                // and later contexts are ignored.
                if (instance == null) instance = new AdListenerWrapper(context);
            }
        }
        return instance;
    }

    public void saveAd(AdSlot slot, AdData adData) {
        prefs.edit().putString(slot.getCodeId(), adData.json.toString()).apply();
    }

    public AdData takeAd(AdSlot slot) {
        String json = prefs.getString(slot.getCodeId(), null);
        if (json == null) return null;
        // Removed before parsing, so a stored ad is not handed out again even when its JSON fails
        // to parse.
        prefs.edit().remove(slot.getCodeId()).apply();
        return AdData.fromString(json);
    }

    /**
     * Downloads the ad's whole video into the cache.
     */
    public void loadMaterial(final AdData adData, final ResultCallback<Object> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        VideoPreloader.EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                boolean ok;
                try {
                    // Queued behind any preloads already on that thread; a cached non-empty file
                    // returns at once and counts as success.
                    VideoPreloader.download(adData.getVideoUrl(), AdData.createVideoItem(CacheDirFactory.getICacheDir(adData.getContextId()).b(), adData).file);
                    ok = true;
                } catch (Exception e) {
                    ok = false;
                }
                final boolean success = ok;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // The error argument is always null; only the flag tells the outcome.
                        callback.onResult(success, null);
                    }
                });
            }
        });
    }

    public interface ResultCallback<T> {
        void onResult(boolean success, T error);
    }
}
