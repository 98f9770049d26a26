/*
 * Keeps one process-wide holder of ad SDK settings, reached through the static instance, which
 * registers an activity lifecycle listener and checks pin-shortcut support once when it is built.
 * Most getter and setter pairs branch on SpGate.isEnabled(): when it is true they read and write
 * SpStore under the name "sp_global_info", and otherwise they use a field of this object or a
 * KvStoreProvider store. Several setters write the field in both cases, but their getters read
 * only SpStore while the gate is on. The validate methods report bad input through the static
 * initCallback with code 4000 and a log line, and never block the store. The object also holds an
 * in-memory map of CacheEntry values and timestamped JSON strings whose age callers can bound.
 */
package ad.reward.view;

import ad.openad.sdk.base.utils.Logger2;
import ad.openad.sdk.base.utils.KvStoreProvider;
import ad.openad.sdk.base.utils.BitmapCodec;
import ad.shared.lib.common.base.core.util.init.AppContextInitializer;
import ad.openad.sdk.core.runtime.tasks.pool.BoundedExecutor;
import ad.openad.sdk.core.app.ActivityLifecycleListener;
import ad.openad.sdk.core.app.UuidStore;
import ad.openad.sdk.core.app.AppInfoUtil;
import ad.openad.sdk.core.multiprocess.SpGate;
import ad.openad.sdk.core.multiprocess.store.SpStore;
import ad.openad.sdk.core.runtime.model.cache.CacheEntry;

import android.app.Application;
import android.content.Context;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class GlobalInfo {
    public String appId;
    public String appName;
    public int iconId;
    public String keywords;
    public String extraData;
    public boolean isPaid;
    public boolean useTexture = false;
    public AtomicBoolean initialized = new AtomicBoolean(false);
    public boolean allowShowNotify;
    public int titleBarTheme = 0;
    public BoundedExecutor threadPool;
    /**
     * Collections.synchronizedSet serializes single add, remove and contains calls, but code that
     * iterates the set must lock on the set itself, as that library wrapper requires.
     */
    public final Set<Integer> enabledFeatures = Collections.synchronizedSet(new HashSet());
    public Bitmap pauseIcon = null;
    public String[] needClearTaskReset;
    /**
     * Shared by every validate method; while it is null, bad input is only logged.
     */
    public static TTAdSdk.InitCallback initCallback;
    /**
     * Built eagerly when the class initializes, so AdRuntime.getAppContext() is called at that
     * moment by the constructor.
     */
    public static final GlobalInfo instance = new GlobalInfo();
    public String uuid;
    public ActivityLifecycleListener lifecycleListener = new ActivityLifecycleListener();
    /**
     * Holds the last coppa value read or written in the KvStoreProvider path; with the gate on,
     * getCoppa does not update it.
     */
    public int coppa = 0;
    /**
     * -99 marks no stored global value; getGlobalCoppa then falls back to coppa.
     */
    public int globalCoppa = 0;
    /**
     * Stays false below API 26, when the context or ShortcutManager is null, or when the check
     * throws.
     */
    public boolean supportsPinShortcut = false;
    /**
     * Volatile so unlocked readers see a fully built map. It stays null
     * until the first put and goes back to null in releaseEmptyCache.
     */
    public volatile ConcurrentHashMap<String, CacheEntry> entryCache = null;

    /**
     * Registers lifecycleListener on the Application, using the context itself or else its
     * application context, so with a null context no listener is registered.
     */
    public GlobalInfo() {
        this.allowShowNotify = true;
        AppContextInitializer.initialize(AdRuntime.getAppContext());
        // Feature id 4 starts enabled in every instance.
        this.enabledFeatures.add(4);
        Context ctx = AdRuntime.getAppContext();
        if(ctx instanceof Application) {
            ((Application)ctx).registerActivityLifecycleCallbacks(this.lifecycleListener);
        } else if(ctx != null && ctx.getApplicationContext() != null) {
            ((Application)ctx.getApplicationContext()).registerActivityLifecycleCallbacks(this.lifecycleListener);
        }

        // ShortcutManager and isRequestPinShortcutSupported exist only from API 26, and any
        // Throwable from the lookup is swallowed, leaving the field false.
        if(Build.VERSION.SDK_INT >= 26) {
            try {
                Context appContext = AdRuntime.getAppContext();
                if(appContext != null) {
                    ShortcutManager shortcutManager = appContext.getSystemService(ShortcutManager.class);
                    if(shortcutManager != null) {
                        this.supportsPinShortcut = shortcutManager.isRequestPinShortcutSupported();
                    }
                }
            } catch (Throwable ignored) {
            }
        }

    }

    public static void setInitCallback(TTAdSdk.InitCallback callback) {
        initCallback = callback;
    }

    public static GlobalInfo getInstance() {
        return instance;
    }

    public boolean isPinShortcutSupported() {
        return this.supportsPinShortcut;
    }

    public ActivityLifecycleListener getLifecycleListener() {
        return this.lifecycleListener;
    }

    public CacheEntry getCacheEntry(String key) {
        // When SpGate is enabled the entry is read from where putCacheEntry stored it.
        if(SpGate.isEnabled()) {
            return (CacheEntry)TTDislikeListView.get(6, key);
        }

        // The volatile field is read once into a local, so the null check and the get use the same
        // map even if releaseEmptyCache sets the field to null in between. A null key returns null
        // here because ConcurrentHashMap.get rejects null keys.
        ConcurrentHashMap<String, CacheEntry> cache = this.entryCache;
        return cache != null && key!=null ? cache.get(key) : null;
    }

    public void putCacheEntry(String key, CacheEntry entry) {
        // Empty keys and null entries are dropped silently, which also keeps nulls out of the
        // ConcurrentHashMap, since it refuses them.
        if(!TextUtils.isEmpty(key) && entry != null) {
            if(SpGate.isEnabled()) {
                TTDislikeListView.O000000o(6, key, entry);
            } else {
                // Creation and put run under the class lock, so concurrent first puts share one
                // map and releaseEmptyCache cannot drop it in between.
                synchronized(GlobalInfo.class) {
                    if(this.entryCache == null) {
                        this.entryCache = new ConcurrentHashMap();
                    }

                    this.entryCache.put(key, entry);
                }
            }
        }
    }

    /**
     * Removal takes no lock; a map left empty stays allocated until releaseEmptyCache runs.
     */
    public void removeCacheEntry(String key) {
        if(!TextUtils.isEmpty(key)) {
            if(SpGate.isEnabled()) {
                TTDislikeListView.O000000o(6, key);
            } else {
                ConcurrentHashMap<String, CacheEntry> cache = this.entryCache;
                if(cache != null) {
                    cache.remove(key);
                }
            }
        }
    }

    /**
     * Shares the class lock with putCacheEntry, so a put cannot land in a map that is being
     * dropped. Example: put("a"), then remove("a") leaves size 0, this sets the field to null, and
     * the next put builds a new map.
     */
    public void releaseEmptyCache() {
        synchronized(GlobalInfo.class) {
            if(this.entryCache != null && this.entryCache.size() == 0) {
                this.entryCache = null;
            }
        }
    }

    // Returns the stored value only if it was saved no more than cacheTimeoutMs ago.
    public static String getCachedValue(String key, long cacheTimeoutMs) {
        if(TextUtils.isEmpty(key)) {
            return null;
        } else {
            try {
                JSONObject json = loadJsonValue(key);
                if(json == null) {
                    return null;
                }

                // The bound is inclusive: saved at 1000 ms and read at 1500 ms, a timeout of 600
                // returns the value and 400 returns null. A missing "time" or "value" throws
                // JSONException, which is caught, giving null.
                long timestamp = json.getLong("time");
                if(System.currentTimeMillis() - timestamp <= cacheTimeoutMs) {
                    return json.getString("value");
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }

            return null;
        }
    }

    /**
     * Stores {"value", "time"} as a JSON string, the shape getCachedValue and loadJsonValue
     * expect; an empty key or value skips the write and any earlier saved value stays.
     */
    public static void saveJsonValue(String key, String value) {
        if(!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            try {
                JSONObject json = new JSONObject();
                json.put("value", value);
                json.put("time", System.currentTimeMillis());
                if(SpGate.isEnabled()) {
                    SpStore.put("sp_global_info", key, json.toString());
                } else {
                    Context ctx = AdRuntime.getAppContext();
                    KvStoreProvider.create((String)null, ctx).put(key, json.toString());
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }

        }
    }

    /**
     * Reads from the same store that saveJsonValue chooses for the current gate state; a missing,
     * empty or unparsable value gives null.
     */
    public static JSONObject loadJsonValue(String key) {
        String value;
        if(SpGate.isEnabled()) {
            value = SpStore.getString("sp_global_info", key, (String)null);
        } else {
            Context context = AdRuntime.getAppContext();
            value = KvStoreProvider.create((String)null, context).get(key, (String)null);
        }

        if(TextUtils.isEmpty(value)) {
            return null;
        } else {
            try {
                return new JSONObject(value);
            } catch (JSONException ex) {
                ex.printStackTrace();
                return null;
            }
        }
    }

    /**
     * Returns true when nothing has been stored yet.
     */
    public boolean isSdkActivateInit() {
        if(SpGate.isEnabled()) {
            return SpStore.getBoolean("sp_global_info", "sdk_activate_init", true);
        } else {
            Context context = AdRuntime.getAppContext();
            return KvStoreProvider.create((String)null, context).get("sdk_activate_init", true);
        }
    }

    /**
     * KvStoreProvider is written whether or not the gate is on; SpStore is written as well only
     * when it is on.
     */
    public void setSdkActivateInit(boolean sdkActivateInit) {
        if(SpGate.isEnabled()) {
            SpStore.put("sp_global_info", "sdk_activate_init", Boolean.valueOf(sdkActivateInit));
        }

        Context context = AdRuntime.getAppContext();
        KvStoreProvider.create((String)null, context).put("sdk_activate_init", sdkActivateInit);
    }

    /**
     * With the gate on, the field is ignored even though setAppId always writes it.
     */
    public String getAppId() {
        return SpGate.isEnabled()?SpStore.getString("sp_global_info", "app_id", (String)null):this.appId;
    }

    public void setAppId(String appId) {
        // Validation only reports, so an empty id is still stored.
        validateAppId(appId);
        if(SpGate.isEnabled()) {
            SpStore.put("sp_global_info", "app_id", appId);
        }

        this.appId = appId;
    }

    /**
     * Reports code 4000 through initCallback when one is set, always logs, and never throws.
     */
    public static void validateAppId(String appId) {
        if(TextUtils.isEmpty(appId)) {
            if(initCallback != null) {
                initCallback.fail(4000, "appid cannot be empty");
            }

            Logger2.error("GlobalInfo", "appid cannot be empty");
        }
    }

    public String getAppName() {
        return SpGate.isEnabled()?SpStore.getString("sp_global_info", "name", (String)null):this.appName;
    }

    /**
     * Same order as setAppId: report an empty name, write SpStore if gated, then the field.
     */
    public void setAppName(String appName) {
        validateAppName(appName);
        if(SpGate.isEnabled()) {
            SpStore.put("sp_global_info", "name", appName);
        }

        this.appName = appName;
    }

    public static void validateAppName(String appName) {
        if(TextUtils.isEmpty(appName)) {
            if(initCallback != null) {
                initCallback.fail(4000, "name cannot be empty");
            }

            Logger2.error("GlobalInfo", "name cannot be empty");
        }
    }

    public int getIconId() {
        return SpGate.isEnabled()?SpStore.getInt("sp_global_info", "icon_id", 0):this.iconId;
    }

    public void setIconId(int iconId) {
        if(SpGate.isEnabled()) {
            SpStore.put("sp_global_info", "icon_id", Integer.valueOf(iconId));
        }

        this.iconId = iconId;
    }

    /**
     * Gives -1 when no value has been stored.
     */
    public int getGdpr() {
        if(SpGate.isEnabled()) {
            return SpStore.getInt("sp_global_info", "tt_gdpr", -1);
        } else {
            Context context = AdRuntime.getAppContext();
            return KvStoreProvider.create((String)null, context).get("tt_gdpr", -1);
        }
    }

    public void setGdpr(int gdpr) {
        // Only 0, 1 and -1 are accepted; any other value, such as 2, is ignored and the stored
        // value stays.
        if(gdpr == 0 || gdpr == 1 || gdpr == -1) {
            if(SpGate.isEnabled()) {
                SpStore.put("sp_global_info", "tt_gdpr", Integer.valueOf(gdpr));
            } else {
                Context context = AdRuntime.getAppContext();
                KvStoreProvider.create((String)null, context).put("tt_gdpr", gdpr);
            }
        }
    }

    public int getCoppa() {
        if(SpGate.isEnabled()) {
            return SpStore.getInt("sp_global_info", "sdk_coppa", -1);
        } else {
            Context context = AdRuntime.getAppContext();
            // Also copies the read value into the coppa field, which only this branch does.
            return this.coppa = KvStoreProvider.create((String)null, context).get("sdk_coppa", -1);
        }
    }

    public int getGlobalCoppa() {
        if(SpGate.isEnabled()) {
            this.globalCoppa = SpStore.getInt("sp_global_info", "global_coppa", -99);
        } else {
            Context context = AdRuntime.getAppContext();
            this.globalCoppa = KvStoreProvider.create((String)null, context).get("global_coppa", -99);
        }

        // Example: no global value stored gives -99, getCoppa then returns, say, 1, and both the
        // field and the result become 1.
        if(this.globalCoppa == -99) {
            this.globalCoppa = this.getCoppa();
        }

        return this.globalCoppa;
    }

    public void setGlobalCoppa(int globalCoppa) {
        // Any value other than 0 or 1, including -1, is stored as -99, which makes getGlobalCoppa
        // fall back to getCoppa.
        if(globalCoppa != 0 && globalCoppa != 1) {
            globalCoppa = -99;
        }

        if(SpGate.isEnabled()) {
            SpStore.put("sp_global_info", "global_coppa", Integer.valueOf(globalCoppa));
        } else {
            Context context = AdRuntime.getAppContext();
            KvStoreProvider.create((String)null, context).put("global_coppa", globalCoppa);
        }

        this.globalCoppa = globalCoppa;
    }

    /**
     * Unlike setGlobalCoppa, out-of-range values are ignored here rather than mapped, and the
     * field changes only when a value is stored.
     */
    public void setCoppa(int coppa) {
        if(coppa == 0 || coppa == 1 || coppa == -1) {
            if(SpGate.isEnabled()) {
                SpStore.put("sp_global_info", "sdk_coppa", Integer.valueOf(coppa));
            } else {
                Context context = AdRuntime.getAppContext();
                KvStoreProvider.create((String)null, context).put("sdk_coppa", coppa);
            }

            this.coppa = coppa;
        }
    }

    /**
     * With the gate on the value comes from SpStore, defaulting to false, and the field is
     * ignored.
     */
    public boolean isPaid() {
        return SpGate.isEnabled()?SpStore.getBoolean("sp_global_info", "is_paid", false):this.isPaid;
    }

    public void setPaid(boolean paid) {
        if(SpGate.isEnabled()) {
            SpStore.put("sp_global_info", "is_paid", Boolean.valueOf(paid));
        }

        this.isPaid = paid;
    }

    public boolean isUseTexture() {
        return SpGate.isEnabled()?SpStore.getBoolean("sp_global_info", "is_use_texture", false):this.useTexture;
    }

    public void setUseTexture(boolean useTexture) {
        if(SpGate.isEnabled()) {
            SpStore.put("sp_global_info", "is_use_texture", Boolean.valueOf(useTexture));
        }

        this.useTexture = useTexture;
    }

    public String getExtraData() {
        return SpGate.isEnabled()?SpStore.getString("sp_global_info", "extra_data", (String)null):this.extraData;
    }

    public void setExtraData(String extraData) {
        validateExtraData(extraData);
        if(SpGate.isEnabled()) {
            SpStore.put("sp_global_info", "extra_data", extraData);
        }

        this.extraData = extraData;
    }

    /**
     * Null and empty strings pass; 1001 or more characters are reported, yet setExtraData still
     * stores the full string.
     */
    public static void validateExtraData(String extraData) {
        if(!TextUtils.isEmpty(extraData) && extraData.length() > 1000) {
            if(initCallback != null) {
                initCallback.fail(4000, "Data is very long, the longest is 1000");
            }

            Logger2.error("GlobalInfo", "Data is very long, the longest is 1000");
        }
    }

    public String getKeywords() {
        return SpGate.isEnabled()?SpStore.getString("sp_global_info", "keywords", (String)null):this.keywords;
    }

    public void setKeywords(String keywords) {
        validateKeywords(keywords);
        if(SpGate.isEnabled()) {
            SpStore.put("sp_global_info", "keywords", keywords);
        }

        this.keywords = keywords;
    }

    /**
     * Same rule as validateExtraData: over 1000 characters is reported but not rejected.
     */
    public static void validateKeywords(String keywords) {
        if(!TextUtils.isEmpty(keywords) && keywords.length() > 1000) {
            if(initCallback != null) {
                initCallback.fail(4000, "keyword is super long, the longest is 1000");
            }

            Logger2.error("GlobalInfo", "keyword is super long, the longest is 1000");
        }
    }

    /**
     * With the gate on the default is 0, matching the field's initial value.
     */
    public int getTitleBarTheme() {
        return SpGate.isEnabled()?SpStore.getInt("sp_global_info", "title_bar_theme", 0):this.titleBarTheme;
    }

    public void setTitleBarTheme(int titleBarTheme) {
        if(SpGate.isEnabled()) {
            SpStore.put("sp_global_info", "title_bar_theme", Integer.valueOf(titleBarTheme));
        }

        this.titleBarTheme = titleBarTheme;
    }

    /**
     * Synchronized so concurrent first calls share one BoundedExecutor.
     */
    public synchronized BoundedExecutor getThreadPool() {
        if(this.threadPool == null) {
            this.threadPool = new BoundedExecutor(10, 8);
        }

        return this.threadPool;
    }

    public boolean isTestAppId() {
        // Compares the field, not getAppId(), so with the gate on it reflects only a setAppId call
        // made in this process.
        return "YOUR_TEST_APP_ID".equals(this.appId);
    }

    public Bitmap getPauseIcon() {
        // With the gate on, the stored string is decoded by BitmapCodec on every call; the result
        // is not cached.
        if(SpGate.isEnabled()) {
            String encodedIcon = SpStore.getString("sp_global_info", "pause_icon", (String)null);
            return BitmapCodec.decode(encodedIcon);
        } else {
            return this.pauseIcon;
        }
    }

    public void setNeedClearTaskReset(String[] needClearTaskReset) {
        // Empty entries are skipped and the comma goes before every kept entry but the first, so
        // ["a", "", "b"] is stored as "a,b". An array of only empty strings joins to "" and
        // nothing is stored.
        if(SpGate.isEnabled() && needClearTaskReset != null && needClearTaskReset.length > 0) {
            StringBuilder strBuilder = new StringBuilder();
            int count = 0;

            for(String s : needClearTaskReset) {
                if(!TextUtils.isEmpty(s)) {
                    if(count++ > 0) {
                        strBuilder.append(",");
                    }

                    strBuilder.append(s);
                }
            }

            String joined = strBuilder.toString();
            if(!TextUtils.isEmpty(joined)) {
                SpStore.put("sp_global_info", "need_clear_task_reset", joined);
            }
        }

        // The field keeps the array as passed, empty entries included, and is set even when the
        // gate is off.
        this.needClearTaskReset = needClearTaskReset;
    }

    /**
     * Writes SpStore when gated and always sets the field, which the constructor starts at true.
     */
    public void setAllowShowNotify(boolean allowShowNotify) {
        if(SpGate.isEnabled()) {
            SpStore.put("sp_global_info", "allow_show_notify", Boolean.valueOf(allowShowNotify));
        }

        this.allowShowNotify = allowShowNotify;
    }

    public boolean isInternationalApp() {
        // True only for one fixed package name, compared exactly.
        String pkgName = AppInfoUtil.getPackageName();
        return "com.union_test.internationad".equals(pkgName);
    }

    /**
     * Lookup order is the field, then UuidStore, then the current time in milliseconds as text,
     * which is saved so later loads return the same value.
     */
    public String getUuid() {
        if(!TextUtils.isEmpty(this.uuid)) {
            return this.uuid;
        } else {
            this.uuid = UuidStore.load();
            if(!TextUtils.isEmpty(this.uuid)) {
                return this.uuid;
            } else {
                this.uuid = String.valueOf(System.currentTimeMillis());
                UuidStore.save(this.uuid);
                return this.uuid;
            }
        }
    }

    /**
     * Gives -1 when nothing is stored, like getGdpr.
     */
    public int getCcpa() {
        if(SpGate.isEnabled()) {
            return SpStore.getInt("sp_global_info", "global_ccpa", -1);
        } else {
            Context context = AdRuntime.getAppContext();
            return KvStoreProvider.create((String)null, context).get("global_ccpa", -1);
        }
    }

    public void setCcpa(int ccpa) {
        // Same accepted set as setGdpr; other values are ignored and no field is kept for this
        // setting.
        if(ccpa == 0 || ccpa == 1 || ccpa == -1) {
            if(SpGate.isEnabled()) {
                SpStore.put("sp_global_info", "global_ccpa", Integer.valueOf(ccpa));
            } else {
                Context context = AdRuntime.getAppContext();
                KvStoreProvider.create((String)null, context).put("global_ccpa", ccpa);
            }

        }
    }

    /**
     * Answers from the listener the constructor registered, not from a stored setting.
     */
    public boolean hasActivityCallbacks() {
        return this.lifecycleListener.hasCallbacks();
    }
}
