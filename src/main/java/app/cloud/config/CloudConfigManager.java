/*
 * Wraps a remote configuration client behind a lazily created singleton and typed getters that
 * fall back to defaults. init must run before any getter or fetch. It creates and configures the
 * client, starts one fetch whose outcome FetchCompleteListener and FailureListener handle (the
 * latter posting a delayed retry), and arms the two-hour alarm through the scheduler built in the
 * constructor. The listener and retry classes reach the tag and client through the static
 * accessors at the bottom.
 */
package app.cloud.config;

import app.util.LogUtils;
import app.core.common.StringDecryptor;
import app.remote.config.client.ConfigClient;
import app.remote.config.client.ConfigSettings;

import android.text.TextUtils;

public class CloudConfigManager {
    public static CloudConfigManager instance;
    public String tag;
    public ConfigClient configClient;
    public final CloudAlarmScheduler alarmScheduler;

    public CloudConfigManager() {
        this.tag = StringDecryptor.decrypt("");
        this.alarmScheduler = new CloudAlarmScheduler();
    }

    /**
     * Synchronized so that concurrent first calls build one manager, and with it one alarm
     * scheduler and one registered receiver.
     */
    public static synchronized CloudConfigManager getInstance() {
        if (CloudConfigManager.instance == null) {
            CloudConfigManager.instance = new CloudConfigManager();
        }
        return CloudConfigManager.instance;
    }

    public void init() {
        // A non-null client marks init as done, so repeated calls return without fetching or
        // scheduling again.
        if (null != this.configClient) {
            return;
        }
        LogUtils.debug(this.tag, StringDecryptor.decrypt(""));
        this.configClient = ConfigClient.getInstance();
        final ConfigSettings.ConfigSettingsBuilder builder = new ConfigSettings.ConfigSettingsBuilder();
        builder.setFetchInterval(7000L);
        this.configClient.setConfigSettings(builder.build());
        this.fetchConfig();
        this.scheduleNextFetch();
    }

    public void fetchConfig() {
        this.configClient.fetch().addOnCompleteListener(new FetchCompleteListener(this)).addOnFailureListener(new FailureListener(this));
    }

    /**
     * Starts a separate fetch whose outcome goes to CompleteListener and FetchFailureListener,
     * which only log and never retry.
     */
    public void attachListeners() {
        final CompleteListener completeListener = new CompleteListener(this);
        final FetchFailureListener failureListener = new FetchFailureListener(this);
        this.configClient.fetch().addOnCompleteListener(completeListener).addOnFailureListener(failureListener);
    }

    public void scheduleNextFetch() {
        this.alarmScheduler.scheduleAlarm();
    }

    public String getString(final String key, final String defaultValue) {
        // An empty default is rejected with a RuntimeException, so callers must pass a non-empty
        // fallback. An empty or missing remote value then yields that fallback.
        if (TextUtils.isEmpty(defaultValue)) {
            throw new RuntimeException(StringDecryptor.decrypt(""));
        }
        final String result = this.configClient.getString(key);
        return TextUtils.isEmpty(result) ? defaultValue : result;
    }

    public boolean getBoolean(final String key, final boolean defaultValue) {
        // Presence is checked through getAll, so an absent key returns the caller's default rather
        // than whatever the client reports for it.
        if (this.configClient.getAll().containsKey(key)) {
            final boolean value = this.configClient.getBoolean(key);
            return value;
        }
        return defaultValue;
    }

    public int getInt(final String key, final int defaultValue) {
        // Zero is not accepted as a default and throws, so callers need a non-zero fallback.
        if (defaultValue == 0) {
            throw new RuntimeException(StringDecryptor.decrypt(""));
        }
        final String valueStr = this.configClient.getString(key);
        // Only plain digit strings are parsed: "42" gives 42, while "-5" or "4.2" fail
        // isDigitsOnly and give the default. A digit string beyond the int range makes parseInt
        // throw NumberFormatException.
        if (!TextUtils.isEmpty(valueStr) && TextUtils.isDigitsOnly(valueStr)) {
            final int valInt = Integer.parseInt(valueStr);
            return valInt;
        }
        return defaultValue;
    }

    /**
     * Static accessors that the listener and retry classes use to reach the client and tag.
     */
    public static ConfigClient getConfigClient(final CloudConfigManager x0) {
        return x0.configClient;
    }

    public static String getTag(final CloudConfigManager x0) {
        return x0.tag;
    }
}
