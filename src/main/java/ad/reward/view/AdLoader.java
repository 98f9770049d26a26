/*
 * Implements the native ad entry point. Interaction, native and reward loads are each wrapped in a
 * named task and run one at a time on a single shared worker thread. Native express loads go
 * straight to ExpressAdLoadManager, and full-screen video loads hop from that worker to the main
 * thread. The static helpers take the loader as an argument and give access to its context, the
 * SDK initialisation check, the ad manager from AdRuntime and slot validation.
 */
package ad.reward.view;

import ad.nativeexpress.callback.ExpressAdLoadManager;
import ads.fullscreen.endcard.AppContext;
import adsdk.open.ad.base.thread.BaseTask;
import adsdk.open.ad.reward.view.listener.InteractionLoadListener;
import adsdk.open.ad.reward.view.listener.RewardLoadListener;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The SDK's native entry: each load runs as a task on the SDK's worker thread. */
public class AdLoader implements TTAdNative {
    /**
     * A single thread shared by all loaders, so loads run in submission order and a slow one
     * delays the rest.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Context context;

    public AdLoader(Context context) {
        // A null context falls back to the app context held by AdRuntime.
        this.context = context != null ? context : AdRuntime.getAppContext();
    }

    public static Context getContext(AdLoader host) {
        return host.context;
    }

    /** A load before the SDK is initialised is refused through the listener. */
    public static boolean shouldSkip(AdLoader host, TTAdNative.InteractionAdListener listener) {
        if (TTAdSdk.isInitSuccess()) return false;
        if (listener != null) listener.onError(4000, "sdk is not initialized");
        return true;
    }

    /**
     * The same check exists for each listener type: error 4000 goes to a non-null listener, and
     * true tells the caller to stop.
     */
    public static boolean shouldSkip(AdLoader host, TTAdNative.NativeAdListener listener) {
        if (TTAdSdk.isInitSuccess()) return false;
        if (listener != null) listener.onError(4000, "sdk is not initialized");
        return true;
    }

    public static boolean shouldSkip(AdLoader host, TTAdNative.RewardVideoAdListener listener) {
        if (TTAdSdk.isInitSuccess()) return false;
        if (listener != null) listener.onError(4000, "sdk is not initialized");
        return true;
    }

    public static boolean shouldSkip(AdLoader host, TTAdNative.FullScreenVideoAdListener listener) {
        if (TTAdSdk.isInitSuccess()) return false;
        if (listener != null) listener.onError(4000, "sdk is not initialized");
        return true;
    }

    public static AdNetwork getCleanDelayTask(AdLoader host) {
        return AdRuntime.getAdManager();
    }

    public static void validateSlot(AdLoader host, AdSlot slot) {
        // The failure is an IllegalArgumentException, not a listener callback.
        if (slot == null || TextUtils.isEmpty(slot.getCodeId())) {
            throw new IllegalArgumentException("ad slot or its code id is empty");
        }
    }

    @Override
    public void loadInteractionAd(AdSlot slot, InteractionAdListener listener) {
        executor.execute(new InteractionAdLoadTask(this, "loadInteractionAd", new InteractionLoadListener(listener), slot));
    }

    @Override
    public void loadNativeAd(AdSlot slot, NativeAdListener listener) {
        // The same listener is passed twice, together with the submission time in milliseconds.
        executor.execute(new NativeAdLoadTask(this, "loadNativeAd", listener, slot, listener, System.currentTimeMillis()));
    }

    @Override
    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        ExpressAdLoadManager.create(context).loadAd(slot, 5, listener, 3000);
    }

    @Override
    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        executor.execute(new RewardAdLoadTask(this, "loadRewardVideoAd", new RewardLoadListener(listener), slot));
    }

    // the full-screen video load runs on the main thread, where its loader's callbacks come
    @Override
    public void loadFullScreenVideoAd(final AdSlot slot, final FullScreenVideoAdListener listener) {
        executor.execute(new BaseTask("loadFullScreenVideoAd") {
            @Override
            public void run() {
                // Init is checked on the worker thread before the hop, so a refused load never
                // reaches the main thread.
                if (shouldSkip(AdLoader.this, listener)) return;
                // A new main-looper Handler is made for each call; AppContext for the loader's
                // context performs the load there.
                new Handler(Looper.getMainLooper()).post(() -> AppContext.getInstance(context).load(slot, listener));
            }
        });
    }
}
