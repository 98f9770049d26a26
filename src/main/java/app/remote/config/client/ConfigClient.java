/*
 * A lazily built singleton keeps cloud key/value strings in a map, which the first getInstance
 * call seeds from the SharedPreferences file PREFS. fetch goes to the server only after
 * settings.fetchInterval seconds have passed since LAST_FETCH, and then rewrites both the file and
 * the map. Readers use the map under its own lock and see a missing key as an empty string.
 */
package app.remote.config.client;

import android.content.Context;
import android.content.SharedPreferences;

import app.context.ContextHolder;
import cloudconfig.server.ConfigServer;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the cloud values: fetch asks the config server for the current set and keeps it in
 * preferences, so the last fetched values stand across starts and when a fetch fails.
 */
public class ConfigClient {
    public static final String PREFS = "cloud_config_values";
    public static final String LAST_FETCH = "cloud_config_last_fetch";
    public static ConfigClient instance;
    public ConfigSettings settings = new ConfigSettings.ConfigSettingsBuilder().build();
    public final Map<String, String> values = new HashMap<>();

    public static synchronized ConfigClient getInstance() {
        if (instance == null) {
            instance = new ConfigClient();
            // readStored keeps only String entries, so the long LAST_FETCH stamp never becomes a
            // config value.
            instance.values.putAll(instance.readStored());
        }
        return instance;
    }

    public void setConfigSettings(ConfigSettings settings) {
        this.settings = settings;
    }

    /** Result true when new values were taken, false while the last fetch is still fresh. */
    public Task<Boolean> fetch() {
        long last = prefs().getLong(LAST_FETCH, 0L);
        long now = System.currentTimeMillis();
        // With the default 43200 s, a fetch 3 h ago gives 10,800,000 ms < 43,200,000 ms, so the
        // call returns false without a request. A stamp of 0, or one later than now because the
        // clock moved back, forces a fetch.
        if (last > 0 && now - last >= 0 && now - last < settings.fetchInterval * 1000L) {
            return Tasks.forResult(false);
        }
        try {
            // The server call runs on the calling thread, so the returned Task is already
            // complete. If the call throws, the Task carries the exception and neither the file
            // nor the map has been changed.
            Map<String, String> fetched = ConfigServer.fetch(ContextHolder.Companion.getAppContext());
            // clear() drops keys the server no longer sends, so the file afterwards holds exactly
            // the new set plus the time stamp.
            SharedPreferences.Editor editor = prefs().edit().clear();
            for (Map.Entry<String, String> e : fetched.entrySet()) {
                editor.putString(e.getKey(), e.getValue());
            }
            editor.putLong(LAST_FETCH, now).apply();
            synchronized (values) {
                values.clear();
                values.putAll(fetched);
            }
            return Tasks.forResult(true);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public String getString(String key) {
        synchronized (values) {
            String value = values.get(key);
            return value == null ? "" : value;
        }
    }

    public boolean getBoolean(String key) {
        String value = getString(key);
        // Only "true" is matched without regard to case: "TRUE" and "1" give true, while "yes" or
        // a missing key give false.
        return "true".equalsIgnoreCase(value) || "1".equals(value);
    }

    public Map<String, String> getAll() {
        synchronized (values) {
            return new HashMap<>(values);
        }
    }

    public Map<String, String> readStored() {
        Map<String, String> stored = new HashMap<>();
        for (Map.Entry<String, ?> e : prefs().getAll().entrySet()) {
            if (e.getValue() instanceof String) {
                stored.put(e.getKey(), (String) e.getValue());
            }
        }
        return stored;
    }

    public SharedPreferences prefs() {
        return ContextHolder.Companion.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
