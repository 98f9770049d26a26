/*
 * Loads reward video ads through one process-wide holder that is built from the application
 * context. load first asks AdListenerWrapper for an ad kept for the slot. A still-valid kept ad
 * goes to the listener at once, and its video is then preloaded into the cache dir of the ad's
 * context id. Otherwise MaterialLoader asks the server and MaterialLoadCallback takes over.
 * preload makes the same server request with no listener and its preload flag set. The constructor
 * registers CleanTaskOwner for connectivity broadcasts, and named tasks such as PreloadRetry are
 * queued in tasks through schedule.
 */
package ads.fullscreen.endcard;

import ads.core.sdk.base.thread.NamedTask;
import ads.core.sdk.component.model.MaterialLoader;
import ads.core.sdk.component.model.cache.preload.VideoPreloader;
import ads.sdk.core.ad.model.AdData;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CacheDirFactory;
import com.bytedance.sdk.openadsdk.TTAdNative;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads reward video ads: the material from the ad server, then the video into the cache. A
 * preload that must wait for Wi-Fi is kept until the network changes.
 */
public class CleanTaskHolder {
    /**
     * Duration slot type set on every slot this class loads and passed to MaterialLoader;
     * FullScreenVideoLoader uses 8 instead.
     */
    public static final int AD_TYPE_REWARD = 7;
    /**
     * The field is volatile so that a thread seeing a non-null instance in the unlocked check also
     * sees its constructed fields.
     */
    public static volatile CleanTaskHolder instance;

    public final Context context;
    /**
     * The list is synchronized because schedule may add from any thread; walking it still needs a
     * lock on the list itself.
     */
    public final List<NamedTask> tasks = Collections.synchronizedList(new ArrayList<NamedTask>());
    public final CleanTaskOwner networkOwner;

    public CleanTaskHolder(Context context) {
        // Keeping the application context stops the singleton from holding an Activity; the given
        // context is used only when there is no application context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        networkOwner = new CleanTaskOwner(this);
        // Connectivity broadcasts reach networkOwner for as long as this instance lives.
        this.context.registerReceiver(networkOwner, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Only the first caller's context builds the holder; later calls get the same instance,
     * whatever context they pass.
     */
    public static CleanTaskHolder getInstance(Context context) {
        if (instance == null) {
            synchronized (CleanTaskHolder.class) {
                if (instance == null) instance = new CleanTaskHolder(context);
            }
        }
        return instance;
    }

    public static Context getContext(CleanTaskHolder holder) {
        return holder.context;
    }

    public static List<NamedTask> getTasks(CleanTaskHolder holder) {
        return holder.tasks;
    }

    /**
     * This only queues the task; running it is left to whoever reads tasks.
     */
    public static void schedule(CleanTaskHolder holder, NamedTask task) {
        holder.tasks.add(task);
    }

    /**
     * A preloaded ad of the slot answers at once; otherwise the ad server is asked.
     */
    public void load(AdSlot slot, TTAdNative.RewardVideoAdListener listener) {
        // The listener is wrapped so the error notifier posted below can reach it.
        RewardVideoHolder holder = new RewardVideoHolder(listener);
        // A null slot or an empty code id fails with 40006. The error is posted to the main
        // looper, so onError arrives after load has returned.
        if (slot == null || TextUtils.isEmpty(slot.getCodeId())) {
            new Handler(Looper.getMainLooper()).post(new RewardErrorNotifier(holder, 40006, "invalid slot id"));
            return;
        }
        // This must be set before the slot reaches the kept-ad lookup or the server request.
        slot.setDurationSlotType(AD_TYPE_REWARD);
        // The same timestamp is passed to the callbacks as both the load start time and the cache
        // start time.
        long now = System.currentTimeMillis();
        AdData saved = AdListenerWrapper.getInstance(context).takeAd(slot);
        // An expired kept ad falls through to a fresh server load.
        if (saved != null && AdData.AdHelper.isValid(saved)) {
            if (listener != null) listener.onRewardVideoAdLoad(new RewardVideoAdImpl(context, saved, slot));
            // The listener already has the ad, so the video preload only reports caching, through
            // RewardVideoCacheCallback, which also gets the ad's cache info.
            VideoPreloader.preload(AdData.createVideoItem(CacheDirFactory.getICacheDir(saved.getContextId()).b(), saved),
                    new RewardVideoCacheCallback(this, listener, saved, slot, now, saved.getVideoCacheInfo()));
            return;
        }
        // false marks a real load, so results go to the listener rather than being kept.
        MaterialLoader.load(context, slot, AD_TYPE_REWARD, new MaterialLoadCallback(this, false, listener, slot, now, now));
    }

    /**
     * Unlike load, this has no null check, so slot must not be null.
     */
    public void preload(AdSlot slot) {
        slot.setDurationSlotType(AD_TYPE_REWARD);
        long now = System.currentTimeMillis();
        MaterialLoader.load(context, slot, AD_TYPE_REWARD, new MaterialLoadCallback(this, true, null, slot, now, now));
    }

    /**
     * A preload kept until the network changes.
     */
    public class PreloadRetry extends NamedTask {
        /**
         * The outer holder is exposed to the net-change callbacks that receive this task.
         */
        public final CleanTaskHolder holder = CleanTaskHolder.this;
        public final AdData adData;
        public final AdSlot adSlot;

        public PreloadRetry(AdData adData, AdSlot adSlot) {
            super("reward_preload_retry");
            this.adData = adData;
            this.adSlot = adSlot;
        }

        @Override
        public void run() {
            // The preload is posted so it starts on the main thread, whatever thread runs the
            // task.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // From Android M the video goes through VideoPreloader; before that,
                    // AdListenerWrapper.loadMaterial takes the ad. Either way the result goes to a
                    // callback bound to this task.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        VideoPreloader.preload(AdData.createVideoItem(CacheDirFactory.getICacheDir(adData.getContextId()).b(), adData),
                                new NetChangePreloadCallback(PreloadRetry.this));
                    } else {
                        AdListenerWrapper.getInstance(context).loadMaterial(adData, new NetChangeCallback(PreloadRetry.this));
                    }
                }
            });
        }
    }
}
