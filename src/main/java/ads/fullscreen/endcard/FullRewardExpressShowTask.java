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
 * The full-screen video cache: preloaded ads by slot, and their video files.
 */
public class FullRewardExpressShowTask {
    public static volatile FullRewardExpressShowTask instance;
    public final SharedPreferences prefs;

    public FullRewardExpressShowTask(Context context) {
        prefs = context.getSharedPreferences("tt_full_screen_video_cache", Context.MODE_PRIVATE);
    }

    public static FullRewardExpressShowTask getInstance(Context context) {
        if (instance == null) {
            synchronized (FullRewardExpressShowTask.class) {
                if (instance == null) instance = new FullRewardExpressShowTask(context);
            }
        }
        return instance;
    }

    // keeps a preloaded ad for its slot
    public void show(AdSlot slot, AdData ad) {
        saveAdJson(slot, ad);
    }

    public void saveAdJson(AdSlot slot, AdData ad) {
        prefs.edit().putString(slot.getCodeId(), ad.json.toString()).apply();
    }

    public AdData.AdModel takeAd(AdSlot slot) {
        String json = prefs.getString(slot.getCodeId(), null);
        if (json == null) return null;
        prefs.edit().remove(slot.getCodeId()).apply();
        AdData ad = AdData.fromString(json);
        return ad == null ? null : new AdData.AdModel(ad.json);
    }

    public String getCachePath(AdData ad) {
        return AdData.createVideoItem(CacheDirFactory.getICacheDir(ad.getContextId()).b(), ad).file.getAbsolutePath();
    }

    /**
     * Downloads the whole video (the way used before Android M).
     */
    public void download(final AdData ad, final Callback<Object> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        VideoPreloader.EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                boolean ok;
                try {
                    VideoPreloader.download(ad.getVideoUrl(), AdData.createVideoItem(CacheDirFactory.getICacheDir(ad.getContextId()).b(), ad).file);
                    ok = true;
                } catch (Exception e) {
                    ok = false;
                }
                final boolean success = ok;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(success, null);
                    }
                });
            }
        });
    }

    public interface Callback<T> {
        void onResult(boolean success, T referenceTask);
    }
}
