/*
 * Tests the virus scan flow against a local RefusingKeyServer, whose address reaches the scan
 * through the scan.server system property and whose request counter the tests read. In the first
 * test the scan runs against the server once; the scan screen is then expected to finish and hand
 * an empty result to VirusResultActivity, which moves on to ResultPageActivity. In the second, a
 * cloud config file switches the scan off, so no request reaches the server and the result list is
 * absent or empty. In the third, VirusResultActivity gets two results directly; the test checks
 * the score cut-off, the stored threat list and how an uninstall broadcast clears both. tearDown
 * stops the server, clears the property and resets the config singletons so the next test starts
 * fresh.
 */
package com.dalvevan.cleaner.ui.activitys;

import static com.dalvevan.cleaner.ui.activitys.CleanTestSupport.installApp;
import static com.dalvevan.cleaner.ui.activitys.CleanTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cloud.config.CloudConfigManager;
import app.popup.frequency.PrefsHelper;
import app.remote.config.client.ConfigClient;
import app.scan.engine.model.ScanResult2;

import com.dalvevan.cleaner.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;

import server.RefusingKeyServer;

@RunWith(RobolectricTestRunner.class)
public class VirusScanTest {
    /**
     * Created per test and stopped in tearDown; it stays null in a test that never starts a
     * server.
     */
    private RefusingKeyServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        // Without this, a later test could read the address of a server that has already stopped.
        System.clearProperty("scan.server");
        // The config singletons outlive a test; the next app start makes its own
        CloudConfigManager.instance = null;
        ConfigClient.instance = null;
    }

    /**
     * Peeks without removing the intent, so runUntil can poll it many times and the intent is
     * still there for getNextStartedActivity afterwards; null while nothing has started.
     */
    private String nextStarted() {
        Intent next = shadowOf((Application) RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void scanServiceRefusesTheMissingKeyAndTheSafeResultLeadsToTheResultPage() throws Exception {
        // Port 0 lets the server bind any free port; its url() is what the scan reads from
        // scan.server.
        server = new RefusingKeyServer(0);
        System.setProperty("scan.server", server.url());
        // With this one extra app installed, the test expects exactly one request to reach the
        // server.
        installApp("com.example.game", "Game");
        Application app = RuntimeEnvironment.getApplication();
        // A plain Activity is the caller; start only queues an intent on it, and that intent is
        // then used to build the real scan screen.
        Activity home = Robolectric.setupActivity(Activity.class);
        VirusScanActivity.start(home, 1, false); // as the home page's virus card does
        VirusScanActivity scan = Robolectric.buildActivity(VirusScanActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();

        // Gives the scan up to 15 seconds to finish and open the result screen.
        assertTrue(runUntil(() -> VirusResultActivity.class.getName().equals(nextStarted()), 15000));
        assertEquals(1, server.requests);
        assertTrue(scan.isFinishing());
        Intent resultIntent = shadowOf(app).getNextStartedActivity();
        // A safe scan is expected to pass no serializable result list to the result screen.
        assertNull(resultIntent.getSerializableExtra(""));

        VirusResultActivity result = Robolectric.buildActivity(VirusResultActivity.class, resultIntent).setup().get();
        assertNotNull(result.findViewById(R.id.lav_icon));
        // The result screen is expected to move on to ResultPageActivity by itself within 8
        // seconds.
        assertTrue(runUntil(() -> ResultPageActivity.class.getName().equals(nextStarted()), 8000));
    }

    @Test
    public void scanSwitchedOffInTheCloudConfigOnlyPlaysTheProgressThenOpensTheResult() throws Exception {
        server = new RefusingKeyServer(0);
        System.setProperty("scan.server", server.url());
        installApp("com.example.game", "Game");
        Application app = RuntimeEnvironment.getApplication();
        // The config file must exist before fetchConfig runs, and the idle afterwards lets the
        // fetch's main-thread work finish, so the switch is in effect before the scan starts.
        try (FileWriter w = new FileWriter(new File(app.getFilesDir(), "cloud_config.json"))) {
            w.write("{\"\": false}"); // the switch's key is a hidden string
        }
        CloudConfigManager.getInstance().fetchConfig();
        shadowOf(Looper.getMainLooper()).idle();

        Activity home = Robolectric.setupActivity(Activity.class);
        VirusScanActivity.start(home, 1, false);
        Robolectric.buildActivity(VirusScanActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        assertTrue(runUntil(() -> VirusResultActivity.class.getName().equals(nextStarted()), 15000));
        // Zero requests shows the switched-off scan never contacted the server, even though one
        // app is installed.
        assertEquals(0, server.requests);
        java.io.Serializable found = shadowOf(app).getNextStartedActivity().getSerializableExtra("");
        assertTrue("no scan results", found == null || ((java.util.List<?>) found).isEmpty());
    }

    @Test
    public void scoresOfEightOrMoreAreThreatsAndAnUninstalledAppLeavesTheList() {
        // Scores 8 and 7 sit on each side of the threat cut-off; only the score-8 result is
        // expected in the danger list.
        ScanResult2 threat = new ScanResult2("com.example.bad");
        threat.score = 8;
        ScanResult2 clean = new ScanResult2("com.example.good");
        clean.score = 7;
        ArrayList<ScanResult2> results = new ArrayList<>();
        results.add(threat);
        results.add(clean);
        Application app = RuntimeEnvironment.getApplication();
        // Where the scan screen hands the engine's results on
        Activity scan = Robolectric.setupActivity(Activity.class);
        VirusResultActivity.startVirusResult(scan, new ArrayList<>(results), 1, false);
        VirusResultActivity activity = Robolectric.buildActivity(VirusResultActivity.class, shadowOf(scan).getNextStartedActivity()).setup().get();

        RecyclerView list = activity.findViewById(R.id.rv_list_danger_app);
        // One row, and a count text built from threats_detected_count with 1, show that the
        // score-7 app was left out.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(String.format(activity.getString(R.string.threats_detected_count), 1),
                ((TextView) activity.findViewById(R.id.tv_count_danger_app)).getText().toString());
        // The threat's package name is expected to be stored in preferences as a JSON array.
        assertEquals("[\"com.example.bad\"]", PrefsHelper.INSTANCE.getString("", ""));

        // Uninstall on the row, then the package-removed broadcast reaches the screen's receiver
        list.measure(1080, 1920);
        // Laying out the RecyclerView makes it create its rows; without this step getChildAt(0)
        // would be null.
        list.layout(0, 0, 1080, 1920);
        // The row's uninstall button is expected to ask the system to delete the app through an
        // ACTION_DELETE intent.
        list.getChildAt(0).findViewById(R.id.tv_app_uninstall).performClick();
        assertEquals(Intent.ACTION_DELETE, shadowOf(app).getNextStartedActivity().getAction());
        // The package-removed broadcast is delivered by calling the receiver directly, with a
        // package: URI that names the threat.
        activity.uninstallReceiver.onReceive(activity, new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.bad")));
        // With the only threat gone, the count drops to 0, the stored list becomes "[]", and the
        // screen moves on to ResultPageActivity.
        assertEquals(0, activity.threatCount);
        assertEquals("[]", PrefsHelper.INSTANCE.getString("", ""));
        assertEquals(ResultPageActivity.class.getName(), nextStarted());
    }
}
