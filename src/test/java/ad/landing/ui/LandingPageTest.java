/*
 * Tests the landing page activity by driving its web view's client callbacks by hand and calling
 * its JavaScript bridge. It then counts reported event labels and reads the last JavaScript sent
 * back to the page. Each test starts a fresh activity whose ad JSON names the target URL and whose
 * code_id extra is 777. The recorded events are cleared first, so counts start at zero.
 */
package ad.landing.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebViewClient;

import com.bytedance.sdk.openadsdk.activity.TTLandingPageActivity;
import com.bytedance.sdk.openadsdk.c.e;
import com.bytedance.sdk.openadsdk.core.y;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)

public class LandingPageTest {
    static final String PAGE = "http://127.0.0.1:8124/landing.html";
    TTLandingPageActivity activity;
    y bridge;

    @Before
    public void start() throws Exception {
        e.events.clear();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TTLandingPageActivity.class)
                .putExtra("ad", new JSONObject().put("ad_id", "l1").put("target_url", PAGE).toString())
                .putExtra("code_id", "777");
        activity = Robolectric.buildActivity(TTLandingPageActivity.class, intent).setup().get();
        // The bridge is the JavaScript interface registered on the activity's web view under
        // y.JS_NAME. Tests call invokeMethod on it as the page would.
        bridge = (y) shadowOf(activity.webView).getJavascriptInterface(y.JS_NAME);
    }

    long count(String label) {
        return e.events.stream().filter(ev -> label.equals(ev.optString("label"))).count();
    }

    void await(java.util.function.BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void pageLoadIsTrackedAndThePageGetsTheAdsItAsksFor() throws Exception {
        assertEquals(PAGE, shadowOf(activity.webView).getLastLoadedUrl());
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        client.onPageStarted(activity.webView, PAGE, null);
        client.onPageFinished(activity.webView, PAGE);
        // A second finish for the same page must not add another load_finish report.
        client.onPageFinished(activity.webView, PAGE);
        assertEquals(1, count("load_start"));
        assertEquals(1, count("load_finish"));

        // The request carries no rit param. The answer is checked for 777_1, which is built on the
        // code_id extra 777.
        bridge.invokeMethod("{\"func\":\"loadMoreAds\",\"__callback_id\":\"1\"}");
        // Waits up to 5 seconds for the flag from O00000oo(activity) to read false before reading
        // the evaluated JavaScript.
        await(() -> !TTLandingPageActivity.O00000oo(activity).get());
        String sent = shadowOf(activity.webView).getLastEvaluatedJavascript();
        assertTrue(sent.contains("adLoaded"));
        assertTrue(sent.contains("777_1"));
    }

    @Test
    public void failuresAndDownloads() throws Exception {
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        client.onPageStarted(activity.webView, PAGE, null);
        // An error for another URL on the page, here an image, is not a page failure and reports
        // nothing.
        client.onReceivedError(activity.webView, -6, "refused", "http://127.0.0.1:8124/logo.png");
        assertEquals(0, count("load_fail"));
        client.onReceivedError(activity.webView, -6, "refused", PAGE);
        // After the main URL's error, the finish that follows reports neither a second failure nor
        // load_finish.
        client.onPageFinished(activity.webView, PAGE);
        assertEquals(1, count("load_fail"));
        assertEquals(0, count("load_finish"));
        // The client takes over market links, while the page's own http URL stays in the web view.
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "market://details?id=x"));
        assertFalse(client.shouldOverrideUrlLoading(activity.webView, PAGE));

        // An empty rit must be answered with count 0.
        bridge.invokeMethod("{\"func\":\"loadMoreAds\",\"params\":{\"rit\":\"\"}}");
        await(() -> activity.answeredCount == 0);
        assertTrue(shadowOf(activity.webView).getLastEvaluatedJavascript().contains("\"count\":0"));

        // Drains any activity started earlier, so the next read returns the one the download
        // starts.
        shadowOf(activity).getNextStartedActivity();
        shadowOf(activity.webView).getDownloadListener().onDownloadStart(PAGE + "/app.apk", "ua", "", "application/vnd.android.package-archive", 10);
        Intent download = shadowOf(activity).getNextStartedActivity();
        // The download intent's data is the page URL, not the apk URL passed to onDownloadStart.
        assertEquals(PAGE, download.getDataString());
    }
}
