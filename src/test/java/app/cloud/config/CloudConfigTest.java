/*
 * Checks CloudConfigManager and its ConfigClient using settings written to cloud_config.json in
 * the app's files directory, the file that fetchConfig reads. A fetch is skipped while the last
 * fetch time stored in the client's preferences is recent; expireLastFetch moves that time back so
 * the next fetch goes ahead. tearDown clears both singletons so that each test gets a newly built
 * manager. The tests cover defaults at app start, type mismatches, replacement on a later fetch,
 * keeping values after a failed fetch, and refused defaults.
 */
package app.cloud.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.remote.config.client.ConfigClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class CloudConfigTest {

    private static void writeSettings(String json) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "cloud_config.json");
        try (FileWriter w = new FileWriter(file)) {
            w.write(json);
        }
    }

    private static void expireLastFetch() {
        Application app = RuntimeEnvironment.getApplication();
        // A last fetch of 1 ms after the epoch lies far outside any interval; commit writes
        // synchronously, so the very next fetchConfig proceeds.
        app.getSharedPreferences(ConfigClient.PREFS, 0).edit().putLong(ConfigClient.LAST_FETCH, 1L).commit();
    }

    // The singletons outlive a test; the next app start makes its own
    @After
    public void tearDown() {
        CloudConfigManager.instance = null;
        ConfigClient.instance = null;
    }

    @Test
    public void theAppStartAsksTheServerAndWithoutAnAnswerTheCodeDefaultsStand() {
        // Idling runs the work posted at app start, which leaves the instance and its client in
        // place; with no settings file, each getter returns the default it was given.
        shadowOf(Looper.getMainLooper()).idle();
        CloudConfigManager manager = CloudConfigManager.instance;
        assertNotNull(manager.configClient);
        assertEquals(999, manager.getInt("ad_show_max", 999));
        assertTrue(manager.getBoolean("notify_switch", true));
        assertEquals("[]", manager.getString("notify_list", "[]"));
    }

    @Test
    public void aFetchTakesTheSettingsFileAndKeepsThemWithinTheInterval() throws IOException {
        CloudConfigManager manager = CloudConfigManager.getInstance();
        writeSettings("{\"ad_show_max\": 7, \"notify_switch\": false, \"trace\": \"many\"}");
        manager.fetchConfig();
        assertEquals(7, manager.getInt("ad_show_max", 999));
        assertFalse(manager.getBoolean("notify_switch", true));
        // trace holds a string, so getInt returns the default of 30; notify_mode is absent, so it
        // gives 1.
        assertEquals(30, manager.getInt("trace", 30));
        assertEquals(1, manager.getInt("notify_mode", 1));

        writeSettings("{\"ad_show_max\": 3}");
        manager.fetchConfig();
        // The second fetch falls within the interval and is skipped, so 7 stays even though the
        // file now says 3.
        assertEquals(7, manager.getInt("ad_show_max", 999));

        expireLastFetch();
        manager.fetchConfig();
        assertEquals(3, manager.getInt("ad_show_max", 999));
        // After the interval has passed, the fetch replaces the whole set: notify_switch is
        // missing from the new file, so it is back at its default of true.
        assertTrue(manager.getBoolean("notify_switch", true));
    }

    @Test
    public void aFailedFetchKeepsTheStoredValues() throws IOException {
        CloudConfigManager manager = CloudConfigManager.getInstance();
        writeSettings("{\"ad_show_max\": 7}");
        manager.fetchConfig();
        expireLastFetch();
        // With the file deleted, the next fetch has nothing to read, yet the value fetched earlier
        // remains.
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "cloud_config.json").delete());
        manager.fetchConfig();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, manager.getInt("ad_show_max", 999));
    }

    @Test
    public void emptyAndZeroDefaultsAreRefused() {
        CloudConfigManager manager = CloudConfigManager.getInstance();
        // Each call must throw a RuntimeException; a call that returns normally reaches fail.
        try {
            manager.getString("notify_list", "");
            fail("an empty default is refused");
        } catch (RuntimeException expected) {
        }
        try {
            manager.getInt("ad_show_max", 0);
            fail("a zero default is refused");
        } catch (RuntimeException expected) {
        }
    }
}
