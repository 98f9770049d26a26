/*
 * Loads and saves one uuid string in a private preferences file; load returns null until save has
 * run, and save writes asynchronously.
 */
package ad.openad.sdk.core.app;

import ad.reward.view.AdRuntime;

import android.content.Context;

/** The SDK's install id, kept in preferences. */
public class UuidStore {
    public static String load() {
        return AdRuntime.getAppContext().getSharedPreferences("tt_sdk_uuid", Context.MODE_PRIVATE).getString("uuid", null);
    }

    public static void save(String uuid) {
        AdRuntime.getAppContext().getSharedPreferences("tt_sdk_uuid", Context.MODE_PRIVATE).edit().putString("uuid", uuid).apply();
    }
}
