/*
 * Tests the playable landing page activity, which loads the playable URL first and keeps the ad's
 * target URL for a second web view. call sends a bridge message with callback id 7 and parses the
 * string that invokeMethod returns, so bridge answers are read synchronously. reported checks
 * recorded event labels. Tests cover the bridge methods, the loading view and progress bar driven
 * by the web clients, and the reload, download and close buttons.
 */
package ad.landing.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.bytedance.sdk.openadsdk.activity.TTPlayableLandingPageActivity;
import com.bytedance.sdk.openadsdk.c.e;
import com.bytedance.sdk.openadsdk.core.y;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)

public class PlayableLandingPageTest {
    static final String PLAY = "http://127.0.0.1:8123/play.html";
    static final String H5 = "http://127.0.0.1:8123/h5.html";
    TTPlayableLandingPageActivity activity;
    y bridge;

    @Before
    public void start() throws Exception {
        e.events.clear();
        // The ad pairs playable_loading_type 3 and a nested playable_url with target_url. The main
        // web view is expected to load PLAY, not H5.
        JSONObject ad = new JSONObject().put("ad_id", "p1").put("target_url", H5).put("playable_loading_type", 3)
                .put("playable", new JSONObject().put("playable_url", PLAY));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TTPlayableLandingPageActivity.class)
                .putExtra(TTPlayableLandingPageActivity.EXTRA_AD, ad.toString());
        activity = Robolectric.buildActivity(TTPlayableLandingPageActivity.class, intent).setup().get();
        bridge = (y) shadowOf(activity.webView).getJavascriptInterface(y.JS_NAME);
    }

    JSONObject call(String func, JSONObject params) throws Exception {
        JSONObject msg = new JSONObject().put("func", func).put("__callback_id", "7");
        if (params != null) msg.put("params", params);
        // The reply is a JSON string whose __params object holds the method's result.
        return new JSONObject(bridge.invokeMethod(msg.toString())).getJSONObject("__params");
    }

    boolean reported(String label) {
        return e.events.stream().anyMatch(ev -> label.equals(ev.optString("label")));
    }

    @Test
    public void jsCallsReachTheHostAndTheSoundButtonTellsThePage() throws Exception {
        assertEquals(PLAY, shadowOf(activity.webView).getLastLoadedUrl());
        // Sound starts unmuted. One click on the sound button makes the page report mute true and
        // sends it JavaScript containing volumeChange.
        assertFalse(call("getMuteState", null).getBoolean("mute"));

        activity.soundButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(call("getMuteState", null).getBoolean("mute"));
        assertTrue(shadowOf(activity.webView).getLastEvaluatedJavascript().contains("volumeChange"));

        call("sendTrackEvent", new JSONObject().put("event", "level_1"));
        assertTrue(reported("playable_track"));
        // An unknown method name is answered with code -2 rather than a thrown exception.
        assertEquals(-2, call("noSuchMethod", null).getInt("code"));

        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Once the shadow reports a connected Wi-Fi network as active, getNetworkType answers 1.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals(1, call("getNetworkType", null).getInt("networkType"));
    }

    @Test
    public void pageLoadDrivesLoadingViewAndReportsSuccessOnce() {
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        WebChromeClient chrome = shadowOf(activity.webView).getWebChromeClient();
        // Starting the page and reporting 40 percent shows the loading view with the bar at 40.
        client.onPageStarted(activity.webView, PLAY, null);
        chrome.onProgressChanged(activity.webView, 40);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.loadingView.getVisibility());
        assertEquals(40, activity.progressBar.getProgress());

        // Finishing hides the bar at once and reports both py_loading_success and load_finish. The
        // loading view is gone only after a further second of looper time.
        client.onPageFinished(activity.webView, PLAY);
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertTrue(reported("py_loading_success"));
        assertTrue(reported("load_finish"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(View.GONE, activity.loadingView.getVisibility());
    }

    @Test
    public void failedLoadOffersReloadAndButtonsCloseAndOpenDownloadPage() {
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        // A load error on the playable URL shows the reload button, and the finish that follows
        // must not count as a successful load.
        client.onReceivedError(activity.webView, -2, "host lookup", PLAY);
        assertEquals(View.VISIBLE, activity.reloadButton.getVisibility());
        client.onPageFinished(activity.webView, PLAY);
        assertFalse(reported("py_loading_success"));

        // Reloading hides the button again and reports playable_reload.
        activity.reloadButton.performClick();
        assertEquals(View.GONE, activity.reloadButton.getVisibility());
        assertTrue(reported("playable_reload"));

        // While loading, the download button is reported and opens the target URL in the second
        // web view, h5WebView.
        activity.downloadButton.performClick();
        assertTrue(reported("click_playable_download_button_loading"));
        assertEquals(View.VISIBLE, activity.h5WebView.getVisibility());
        assertEquals(H5, shadowOf(activity.h5WebView).getLastLoadedUrl());

        // Close reports playable_close and finishes the activity.
        activity.closeButton.performClick();
        assertTrue(reported("playable_close"));
        assertTrue(activity.isFinishing());
    }
}
