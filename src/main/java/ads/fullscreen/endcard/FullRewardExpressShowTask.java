/*
 * Keeps preloaded full-screen video ads and fetches their videos. Ads are stored as JSON strings
 * in a private preferences file keyed by slot code id, so a slot holds at most one ad and a later
 * save replaces it. takeAd reads and removes the entry, so each kept ad is handed out only once.
 * Video files sit under the cache dir of the ad's context id at the path AdData.createVideoItem
 * builds. download fetches the whole file with HttpCall and delivers the result on the main
 * thread.
 */
package ads.fullscreen.endcard;

import ad.base.net.request.HttpCall;
import ads.sdk.core.ad.fullscreen.endcard.FullRewardExpressRenderListener;
import ads.sdk.core.ad.model.AdData;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CacheDirFactory;
import com.bytedance.sdk.openadsdk.c.e;

/**
 * The full-screen video cache: preloaded ads by slot, and their video files.
 */
public class FullRewardExpressShowTask {
    public static volatile FullRewardExpressShowTask instance;
    public final SharedPreferences prefs;
    public final Context context;

    public FullRewardExpressShowTask(Context context) {
        this.context = context;
        // Preferences outlive the process, so a kept ad may have expired by the time it is taken;
        // FullScreenVideoLoader checks AdHelper.isValid for this reason.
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
        // apply writes to disk in the background, but later reads of prefs see the new value at
        // once.
        prefs.edit().putString(slot.getCodeId(), ad.json.toString()).apply();
    }

    public AdData.AdModel takeAd(AdSlot slot) {
        String json = prefs.getString(slot.getCodeId(), null);
        if (json == null) return null;
        // The entry is removed before parsing, so a string that fails to parse is dropped as well.
        prefs.edit().remove(slot.getCodeId()).apply();
        AdData ad = AdData.fromString(json);
        // The ad is rewrapped as an AdModel over the same JSON object.
        return ad == null ? null : new AdData.AdModel(ad.json);
    }

    public String getCachePath(AdData ad) {
        // This is the same path that VideoPreloader and download write to: the cache dir joined
        // with the ad's material key.
        return AdData.createVideoItem(CacheDirFactory.getICacheDir(ad.getContextId()).b(), ad).file.getAbsolutePath();
    }

    /**
     * Downloads the whole video (the way used before Android M).
     */
    public void download(final AdData ad, final Callback<Object> callback) {
        // The handler is created on the main looper, so the callback runs there whatever thread
        // the call completes on.
        final Handler main = new Handler(Looper.getMainLooper());
        HttpCall call = new HttpCall(ad.getVideoUrl());
        // The download writes straight into the cache file, so AdHelper.isCached sees the video
        // once the file is complete.
        call.target = AdData.createVideoItem(CacheDirFactory.getICacheDir(ad.getContextId()).b(), ad).file;
        call.enqueue(new FullRewardExpressRenderListener(this, new PreloadCallback() {
            @Override
            public void onResult(final boolean success, final Object task) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(success, task);
                    }
                });
            }
        }, ad));
    }

    // reports how a video preload ended
    public static void notifyPreload(FullRewardExpressShowTask task, boolean success, AdData ad, long code, String message) {
        // The message is the code and the text joined by a space; for example, 404 and "not found"
        // give "404 not found".
        e.O00000Oo(task.context, ad, "fullscreen_interstitial_ad", success ? "download_video_success" : "download_video_fail", code + " " + message);
    }

    // a web view that is done with: detached from its parent
    public static void destroyWebView(Context context, android.webkit.WebView webView) {
        if (webView == null) return;
        // This only detaches the view from its parent; the one-argument overload is the one that
        // stops and destroys it.
        if (webView.getParent() instanceof android.view.ViewGroup) ((android.view.ViewGroup) webView.getParent()).removeView(webView);
    }

    public static void destroyWebView(android.webkit.WebView webView) {
        if (webView == null) return;
        // Loading is stopped and child views are removed before destroy is called.
        webView.stopLoading();
        webView.removeAllViews();
        webView.destroy();
    }

    public interface PreloadCallback {
        void onResult(boolean success, Object task);
    }

    public interface Callback<T> {
        void onResult(boolean success, T referenceTask);
    }
}
