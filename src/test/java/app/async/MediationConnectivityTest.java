/*
 * Robolectric tests check how network changes reach the controller page as script calls, under the
 * "broadcast" and "callback" connectivity strategies. setUp writes a cached controller.html, so
 * each g built by start loads a local page; the object returned by g.O000000o is cast to x and
 * inspected through its shadow. ready calls onControllerReady through the ControllerBridge
 * interface, and reports sent before that call are not evaluated. activeNetwork swaps the shadow's
 * active NetworkInfo, so each broadcast or callback reads a known state. The last test reads the
 * gathered device data only after joining on the result of a(app).
 */
package app.async;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;

import app.sdk.network.NetworkCallbackHandler;

import com.ironsource.sdk.controller.g;
import com.ironsource.sdk.controller.x;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MediationConnectivityTest {
    private Application app;
    private ConnectivityManager cm;
    private x web;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The page sits at controller/controller.html under the cache dir and is written before
        // every test, so start never needs a download.
        File page = new File(app.getCacheDir(), "controller/controller.html");
        page.getParentFile().mkdirs();
        Files.write(page.toPath(), "<html></html>".getBytes());
    }

    private void start(String strategy) throws Exception {
        // The JSON carries the app key, the user id and the connectivityStrategy, and the strategy
        // value selects how network changes are watched.
        web = (x) g.O000000o(new g(app, new JSONObject().put("appKey", "k").put("userId", "u").put("connectivityStrategy", strategy)));
        idle();
    }

    private void ready() {
        ((x.d) shadowOf(web).getJavascriptInterface("ControllerBridge")).onControllerReady();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void activeNetwork(boolean connected) {
        // The state is always Wi-Fi; only whether it is connected or disconnected changes.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    @Test
    public void connectivityBroadcastReportsTheConnectionToTheReadyPage() throws Exception {
        start("broadcast");
        activeNetwork(false);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        // Before the page reports ready, the broadcast leads to no evaluated script at all.
        assertNull(shadowOf(web).getLastEvaluatedJavascript());
        ready();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        // After ready, a disconnected network is reported as connectionType "none".
        assertEquals("deviceStatusChanged({\"connectionType\":\"none\"});", shadowOf(web).getLastEvaluatedJavascript());
        activeNetwork(true);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals("deviceStatusChanged({\"connectionType\":\"wifi\"});", shadowOf(web).getLastEvaluatedJavascript());
    }

    @Test
    public void networkCallbackReportsTypeDetailsAndLoss() throws Exception {
        start("callback");
        ready();
        // Under the callback strategy the test takes the first registered network callback and
        // casts it to NetworkCallbackHandler.
        NetworkCallbackHandler handler = (NetworkCallbackHandler) shadowOf(cm).getNetworkCallbacks().iterator().next();
        Network network = cm.getActiveNetwork();
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // The network's capabilities are given the Wi-Fi transport, so the reports that follow
        // name wifi.
        shadowOf(cm).setNetworkCapabilities(network, caps);
        idle();
        handler.onAvailable(network);
        idle();
        // onAvailable reports the connection type through deviceStatusChanged.
        assertEquals("deviceStatusChanged({\"connectionType\":\"wifi\"});", shadowOf(web).getLastEvaluatedJavascript());
        handler.onCapabilitiesChanged(network, caps);
        idle();
        String script = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(script, script.startsWith("connectionInfoChanged({\"connectionInfo\":"));
        // substring(22, length - 2) removes "connectionInfoChanged(" (22 characters) and the
        // closing ");", leaving the JSON argument, whose connectionInfo string must name wifi.
        assertTrue(script, new JSONObject(script.substring(22, script.length() - 2)).getString("connectionInfo").contains("\"connectionType\":\"wifi\""));
        // While an active network still exists, onLost sends another connectionInfoChanged call
        // instead of a disconnect.
        handler.onLost(network);
        idle();
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().startsWith("connectionInfoChanged"));
        activeNetwork(false);
        // Once the active network is disconnected, onLost reports connectionType "none".
        handler.onLost(network);
        idle();
        assertEquals("deviceStatusChanged({\"connectionType\":\"none\"});", shadowOf(web).getLastEvaluatedJavascript());
    }

    @Test
    public void deviceDataIsGatheredOffTheMainThread() throws Exception {
        com.ironsource.sdk.service.d service = new com.ironsource.sdk.service.d();
        activeNetwork(true);
        // join makes the test wait for the gathering, so O000000o is filled in before its fields
        // are read.
        service.a(app).join();
        assertEquals("wifi", service.O000000o.getString("connectionType"));
        assertEquals(app.getPackageName(), service.O000000o.getString("packageName"));
    }
}
