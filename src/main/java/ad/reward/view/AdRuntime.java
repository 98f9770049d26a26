/*
 * Holds the process-wide ad runtime: the application context, a touch slop value and lazily built
 * singletons for event and stats dispatch, the q instance, caching, networking and configuration.
 * Each getter uses double-checked locking on a volatile field, so the first caller builds the
 * instance and later callers read it without a lock. When FeatureSwitch is off, the
 * switch-checking getters return shared defaults and store nothing; in test mode they build debug,
 * no-op or thread variants. Constructors take appContext as it stands at creation, so initContext
 * should run first.
 */
package ad.reward.view;

import adsdk.core.base.common.log.Logger2;
import adsdk.core.base.stats.cache.CacheManager;
import adsdk.core.base.stats.cache.CacheManagerImpl;
import adsdk.core.base.stats.cache.CacheStore;
import adsdk.core.base.stats.cache.DebugCacheManager;
import adsdk.core.base.stats.env.BuildInfo;
import adsdk.core.base.stats.event.AdEvent;
import adsdk.core.base.stats.event.DispatchTask;
import adsdk.core.base.stats.event.Dispatcher;
import adsdk.core.base.stats.event.EventConfig.AppInfo;
import adsdk.core.base.stats.event.EventConfig.Policy;
import adsdk.core.base.stats.event.EventStore;
import adsdk.core.base.stats.event.NoopDispatcher;
import adsdk.core.base.stats.event.Runner;
import adsdk.core.base.stats.event.StatsRunner;
import adsdk.core.base.stats.event.ThreadDispatcher;
import adsdk.core.base.stats.network.client.DebugNetworkManager;
import adsdk.core.base.stats.network.client.NetworkManager;
import adsdk.core.base.stats.network.client.NetworkManagerImpl;
import adsdk.core.base.stats.network.client.NetworkManagerImpl.StatsEvent;
import adsdk.core.base.stats.runtime.config.ConfigHolder;
import adsdk.core.base.stats.runtime.config.FeatureSwitch;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.view.ViewConfiguration;

import com.bytedance.sdk.openadsdk.core.q;

import java.lang.reflect.Method;

public class AdRuntime {

    /**
     * Filled by initContext with either the Application found by reflection or the caller's
     * application context, so the static reference does not hold an Activity.
     */
    @SuppressLint("StaticFieldLeak")
    public static volatile Context appContext;

    /**
     * Starts at 8 and takes the device's scaled touch slop only when initContext falls back to a
     * supplied context; the reflection path leaves it at 8.
     */
    public static int touchSlop = 8;

    /**
     * Built on first use; eventLogger and batchStatsDispatcher below are not cleared by
     * resetInstances.
     */
    public static volatile Dispatcher<AdEvent> eventDispatcher;
    public static volatile Dispatcher<StatsEvent> eventLogger;
    public static volatile Dispatcher<StatsEvent> batchStatsDispatcher;
    public static volatile q PTLManager;
    public static volatile CacheManager cacheManager;
    public static volatile NetworkManager networkManager;
    public static volatile ConfigHolder configHolder;

    public static synchronized Context getAppContext() {
        // With no context to pass, initContext can only try the reflection lookup, so this may
        // still return null.
        if (appContext == null) {
            initContext(null);
        }
        return appContext;
    }

    /**
     * Clears only the event dispatcher, cache manager and network manager so the next getter call
     * rebuilds them; the stats dispatchers, the q instance and the config holder survive.
     */
    public static void resetInstances() {
        eventDispatcher = null;
        cacheManager = null;
        networkManager = null;
    }

    public static Dispatcher<StatsEvent> getBatchStatsDispatcher() {
        // Returning before the null check leaves the field untouched, so a later call with the
        // switch on still builds the dispatcher.
        if (!FeatureSwitch.isEnabled()) {
            return Dispatcher.getDefaultStats();
        }
        if (batchStatsDispatcher == null) {
            synchronized (AdRuntime.class) {
                if (batchStatsDispatcher == null) {
                    // Test mode skips createDispatcher and gets a ThreadDispatcher; its boolean
                    // matches the realtime flag this getter would pass to createDispatcher.
                    if (BuildInfo.isTestMode()) {
                        batchStatsDispatcher = new ThreadDispatcher(false);
                    } else {
                        batchStatsDispatcher = createDispatcher("ttad_bk_batch_stats", "AdStatsEventBatchThread", false);
                    }
                }
            }
        }
        return batchStatsDispatcher;
    }

    public static Dispatcher<AdEvent> getEventDispatcher() {
        if (!FeatureSwitch.isEnabled()) {
            return Dispatcher.getDefaultEvent();
        }
        if (eventDispatcher == null) {
            synchronized (AdRuntime.class) {
                if (eventDispatcher == null) {
                    if (BuildInfo.isTestMode()) {
                        eventDispatcher = new NoopDispatcher();
                    } else {
                        // Built while holding the AdRuntime.class lock; getAdManager takes the
                        // same lock, which works because Java monitors are reentrant.
                        eventDispatcher = new Dispatcher<>(
                                new EventStore(appContext),
                                getAdManager(),
                                getDefaultSettings(),
                                createAppInfo(appContext));
                    }
                }
            }
        }
        return eventDispatcher;
    }

    public static Dispatcher<StatsEvent> getEventLogger() {
        if (!FeatureSwitch.isEnabled()) {
            return Dispatcher.getDefaultStats();
        }
        if (eventLogger == null) {
            synchronized (AdRuntime.class) {
                if (eventLogger == null) {
                    if (BuildInfo.isTestMode()) {
                        eventLogger = new ThreadDispatcher(true);
                    } else {
                        eventLogger = createDispatcher("ttad_bk_stats", "AdStatsEventThread", true);
                    }
                }
            }
        }
        return eventLogger;
    }

    public static q getAdManager() {
        // Unlike the switch-checking getters, this ignores FeatureSwitch and test mode, so a real
        // q is built from appContext even while that is still null.
        if (PTLManager == null) {
            synchronized (AdRuntime.class) {
                if (PTLManager == null) {
                    PTLManager = new q(appContext);
                }
            }
        }
        return PTLManager;
    }

    public static CacheManager getCacheManager() {
        if (!FeatureSwitch.isEnabled()) {
            return CacheManagerImpl.getDefault();
        }
        if (cacheManager == null) {
            // Locks CacheManager.class, not AdRuntime.class, so this creation does not share a
            // monitor with the dispatcher and q getters.
            synchronized (CacheManager.class) {
                if (cacheManager == null) {
                    if (BuildInfo.isTestMode()) {
                        cacheManager = new DebugCacheManager();
                    } else {
                        cacheManager = new CacheManagerImpl(appContext, new CacheStore(appContext));
                    }
                }
            }
        }
        return cacheManager;
    }

    public static ConfigHolder getConfigHolder() {
        if (configHolder == null) {
            synchronized (ConfigHolder.class) {
                if (configHolder == null) {
                    configHolder = new ConfigHolder();
                }
            }
        }
        return configHolder;
    }

    /**
     * The same event policy that createDispatcher gives realtime dispatchers; getEventDispatcher
     * passes it to the AdEvent dispatcher.
     */
    public static Policy getDefaultSettings() {
        return Policy.forEvents();
    }

    /**
     * 获取网络管理器
     */
    public static NetworkManager getNetworkManager() {
        // With the switch off, the shared NetworkManagerImpl instance is returned and the
        // networkManager field is left as it was.
        if (!FeatureSwitch.isEnabled()) {
            return NetworkManagerImpl.getInstance();
        }
        if (networkManager == null) {
            synchronized (NetworkManagerImpl.class) {
                if (networkManager == null) {
                    if (BuildInfo.isTestMode()) {
                        networkManager = new DebugNetworkManager();
                    } else {
                        networkManager = new NetworkManagerImpl();
                    }
                }
            }
        }
        return networkManager;
    }


    /**
     * Lazy holder: the static block runs only when initContext first touches this class, and class
     * initialization makes it run once even with several threads.
     */
    private static class ApplicationHolder {

        @SuppressLint("StaticFieldLeak")
        public volatile static Application application;

        static {
            try {
                // If getActivityThread returns null, getClass throws a NullPointerException that
                // the catch below absorbs, leaving application null.
                Object activityThread = getActivityThread();
                Class<?> activityThreadClass = activityThread.getClass();
                Method getApplicationMethod = activityThreadClass.getMethod("getApplication");
                application = (Application) getApplicationMethod.invoke(activityThread);
                Logger2.i("MyApplication", "application get success");
            } catch (Throwable e) {
                Logger2.e("MyApplication", "application get failed", e);
            }
        }

        public static Application getApplication() {
            return application;
        }

        public static Object getActivityThread() {
            try {
                Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                Method method = activityThreadClass.getMethod("currentActivityThread");
                method.setAccessible(true);
                return method.invoke(null);
            } catch (Throwable e) {
                Logger2.e("MyApplication", "ActivityThread get error, maybe api level <= 4.2.2", e);
            }
            return null;
        }
    }

    public static synchronized void initContext(Context context) {
        // Once appContext is set, later calls do nothing, even when handed a different context.
        if (appContext == null) {
            // The reflectively found Application wins over the argument; returning here skips the
            // touch slop update below.
            if (ApplicationHolder.getApplication() != null) {
                try {
                    appContext = ApplicationHolder.getApplication();
                    if (appContext != null) {
                        return;
                    }
                } catch (Throwable ignored) {
                }
            }

            if (context != null) {
                appContext = context.getApplicationContext();
                // getAppContext re-enters this same class monitor and now returns the value just
                // set, so ViewConfiguration reads the application context.
                touchSlop = ViewConfiguration.get(getAppContext()).getScaledTouchSlop();
            }
        }
    }

    public static AppInfo createAppInfo(Context context) {
        return new ContextAppInfo(context);
    }

    public static Dispatcher<StatsEvent> createDispatcher(String name, String threadName, boolean realtime) {
        Policy policy;
        Runner runner;
        // Realtime dispatchers pair a Runner with the event policy; batch ones pair a StatsRunner
        // with the stats policy.
        if (realtime) {
            runner = new Runner(appContext);
            policy = Policy.forEvents();
        } else {
            policy = Policy.forStats();
            runner = new StatsRunner(appContext);
        }
        AppInfo appInfo = createAppInfo(appContext);
        // The same runner, policy and app info go to both the Dispatcher and its DispatchTask, and
        // only the task gets the names; for example getEventLogger yields a task named
        // ttad_bk_stats on thread AdStatsEventThread.
        return new Dispatcher<>(runner, null, policy, appInfo, new DispatchTask(name, threadName, runner, null, policy, appInfo));
    }
}
