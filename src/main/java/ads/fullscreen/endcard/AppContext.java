/*
 * A process-wide instance keeps the application context and, when built, registers a receiver for
 * connectivity changes. load and preload each start a FullScreenVideoLoader, with either the
 * caller's listener or none, plus a preload flag. pendingTasks is reached through getPendingTasks.
 * A Listener task posts to the main thread and starts the ad's video download, through
 * VideoPreloader on API 23 and up and through FullRewardExpressShowTask otherwise.
 */
package ads.fullscreen.endcard;

import ads.core.sdk.component.model.cache.preload.VideoPreloader;
import ads.sdk.core.ad.model.AdData;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CacheDirFactory;
import com.bytedance.sdk.openadsdk.TTAdNative;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sdk.openad.core.base.task.LoadTask;

/**
 * Loads full-screen video ads; preloads that wait for Wi-Fi run when the network changes.
 */
public class AppContext {
    public static volatile AppContext instance;

    public final Context context;
    /**
     * Single adds and removes are locked; iterating still needs a synchronized block on the list,
     * as Collections.synchronizedList requires.
     */
    public final List<LoadTask> pendingTasks = Collections.synchronizedList(new ArrayList<LoadTask>());

    public AppContext(Context context) {
        // Falls back to the given context when it has no application context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Registering on the application context ties the receiver to the app rather than to any
        // activity.
        this.context.registerReceiver(new NetworkChangeReceiver(this), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static AppContext getInstance(Context context) {
        if (instance == null) {
            synchronized (AppContext.class) {
                if (instance == null) instance = new AppContext(context);
            }
        }
        return instance;
    }

    public static Context getContext(AppContext appContext) {
        return appContext.context;
    }

    public static List<LoadTask> getPendingTasks(AppContext appContext) {
        return appContext.pendingTasks;
    }

    public FullScreenVideoLoader load(AdSlot slot, TTAdNative.FullScreenVideoAdListener listener) {
        // false marks a normal load that reports to the listener; preload passes a null listener
        // and true.
        FullScreenVideoLoader loader = new FullScreenVideoLoader(this, slot, listener, false);
        loader.start();
        return loader;
    }

    public void preload(AdSlot slot) {
        new FullScreenVideoLoader(this, slot, null, true).start();
    }

    /**
     * A full-screen preload kept until the network changes.
     */
    public class Listener extends LoadTask {
        public final AppContext owner = AppContext.this;
        public final AdSlot adId;
        public final AdData requestId;

        public Listener(AdSlot slot, AdData ad) {
            super("fullscreen_preload_retry");
            this.adId = slot;
            this.requestId = ad;
        }

        @Override
        public void run() {
            // Posted to the main thread whatever thread runs the task.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // API 23 and up preloads into the ad's context cache dir through
                    // VideoPreloader; older versions go through FullRewardExpressShowTask's
                    // download.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        VideoPreloader.preload(AdData.createVideoItem(CacheDirFactory.getICacheDir(requestId.getContextId()).b(), requestId),
                                new NetChangePreloadListener(Listener.this));
                    } else {
                        FullRewardExpressShowTask.getInstance(context).download(requestId, new PreloadCallback(Listener.this));
                    }
                }
            });
        }
    }
}
