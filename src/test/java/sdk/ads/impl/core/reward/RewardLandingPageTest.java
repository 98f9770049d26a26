/*
 * Tests the reward ad's landing page shown inside TTRewardVideoActivity. setUp resets
 * AdCallbackManager and clears e.events, which logged searches by label, then builds a host
 * activity. open wraps a landing_page object in an ad JSON, shows it through RewardVideoAdImpl and
 * builds the activity from the intent the host received. A type 5 page with delay 3 is expected to
 * load its URL in place of the video. If that page does not finish within 4 seconds, the test
 * expects load_fail and the back page; if the activity is destroyed first, nothing is logged. The
 * static checks isSplitScreen, isLandingAd and isDirectLanding are tested on the type, style,
 * percent and playable fields.
 */
package sdk.ads.impl.core.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import ad.reward.view.AdCallbackManager;
import ads.fullscreen.endcard.RewardVideoAdImpl;
import ads.sdk.core.ad.model.AdData;
import ads.sdk.core.base.util.ResourceHelper;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity;
import com.bytedance.sdk.openadsdk.c.e;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RewardLandingPageTest {
    Activity host;
    ActivityController<TTRewardVideoActivity> controller;

    @Before
    public void setUp() {
        // The static instance would otherwise carry callbacks from one test into the next.
        AdCallbackManager.instance = null;
        e.events.clear();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    TTRewardVideoActivity open(JSONObject landing) throws Exception {
        // Interaction type 3 with a target_url: the page's clicks are expected to start an
        // activity whose data is that URL.
        JSONObject ad = new JSONObject().put("ad_id", "l1").put("title", "Landing title").put("description", "Landing text")
                .put("interaction_type", 3).put("target_url", "http://127.0.0.1/target").put("landing_page", landing);
        new RewardVideoAdImpl(host, new AdData(ad), new AdSlot.Builder().setCodeId("801").build()).showRewardVideoAd(host);
        // The controller is kept in a field so a test can drive the lifecycle itself, as the
        // destroy test does.
        controller = Robolectric.buildActivity(TTRewardVideoActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        return controller.get();
    }

    View view(Activity page, String name) {
        // The ad's views are found by resource name at runtime through ResourceHelper.getId, not
        // through generated ids.
        return page.findViewById(ResourceHelper.getId(page, name));
    }

    boolean logged(String label) {
        // True when any logged event carries the given label; events are searched in order, and
        // the first match ends the search.
        for (JSONObject event : e.events) if (label.equals(event.optString("label"))) return true;
        return false;
    }

    @Test
    public void directLandingPageLoadsInsteadOfTheVideoAndReportsItsDisplay() throws Exception {
        TTRewardVideoActivity page = open(new JSONObject().put("type", 5).put("url", "http://127.0.0.1/page").put("delay", 3));
        assertNotNull(page.landingPage);
        WebView web = page.landingPage.webView.getWebView();
        assertEquals("http://127.0.0.1/page", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, view(page, "tt_video_container_root").getVisibility());
        assertEquals("landingpage_direct", page.landingPage.tag);

        // onPageFinished is called on the WebView's client directly; once it returns, the loading
        // indicator must be gone.
        shadowOf(web).getWebViewClient().onPageFinished(web, "http://127.0.0.1/page");
        assertEquals(View.GONE, view(page, "tt_browser_webview_page_loading").getVisibility());

        // Four seconds passes the 3-second delay; because the page already finished, the back page
        // must stay hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.GONE, view(page, "tt_back_container").getVisibility());

        // a file the page asks for: the ad's download starts and the app hears of the click
        final int[] clicks = new int[1];
        page.O000o = new com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener() {
            public void onAdShow() { }
            public void onAdVideoBarClick() { clicks[0]++; }
            public void onAdClose() { }
            public void onVideoComplete() { }
            public void onVideoError() { }
            public void onRewardVerify(boolean verify, int amount, String name, int code, String msg) { }
            public void onSkippedVideo() { }
        };
        // A download request from the page counts as one bar click for the app's listener and
        // opens the ad's target_url.
        shadowOf(web).getDownloadListener().onDownloadStart("http://127.0.0.1/app.apk", "ua", "", "application/vnd.android.package-archive", 10);
        assertEquals(1, clicks[0]);
        assertEquals("http://127.0.0.1/target", shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void pageNotShownInTimeFallsBackToTheBackPageWhoseButtonIsClicked() throws Exception {
        TTRewardVideoActivity page = open(new JSONObject().put("type", 5).put("url", "http://127.0.0.1/page").put("delay", 3));
        WebView web = page.landingPage.webView.getWebView();
        // No page finish this time: after 4 seconds, past the 3-second delay, the test expects
        // load_fail, the back page with the ad's title, and no loading container.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(logged("load_fail"));
        assertEquals(View.VISIBLE, view(page, "tt_back_container").getVisibility());
        assertEquals(View.GONE, view(page, "tt_loading_container").getVisibility());
        assertEquals("Landing title", ((TextView) view(page, "tt_back_container_title")).getText().toString());

        // a late page finish reports no display once the back page shows
        shadowOf(web).getWebViewClient().onPageFinished(web, "http://127.0.0.1/page");
        // The loading indicator stays visible, which shows the late finish no longer updates the
        // page.
        assertEquals(View.VISIBLE, view(page, "tt_browser_webview_page_loading").getVisibility());

        // The back page's download button is expected to log a click event and open the ad's
        // target_url.
        view(page, "tt_back_container_download").performClick();
        assertTrue(logged("click"));
        assertEquals("http://127.0.0.1/target", shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void pageClosedBeforeTheDelayReportsNoLateFallback() throws Exception {
        open(new JSONObject().put("type", 5).put("url", "http://127.0.0.1/page").put("delay", 3));
        // Destroying before the 3-second delay runs out means no load_fail may appear once the 4
        // seconds pass.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(logged("load_fail"));
    }

    @Test
    public void splitScreenNeedsPageStyleOneAndAFullOrEmptyPercent() throws Exception {
        // Type 6, style 1 and percent 100 count as split screen; percent 50 makes it no landing ad
        // at all; percent 0 with style 2 is not split screen; type 5 with a playable object is not
        // a direct landing page.
        JSONObject ad = new JSONObject().put("interaction_type", 3)
                .put("landing_page", new JSONObject().put("type", 6).put("style", 1).put("percent", 100));
        assertTrue(RewardLandingPage.isSplitScreen(new AdData(ad)));
        ad.getJSONObject("landing_page").put("percent", 50);
        assertFalse(RewardLandingPage.isLandingAd(new AdData(ad)));
        ad.getJSONObject("landing_page").put("percent", 0).put("style", 2);
        assertFalse(RewardLandingPage.isSplitScreen(new AdData(ad)));
        ad.put("playable", new JSONObject().put("playable_url", "http://127.0.0.1/p")).getJSONObject("landing_page").put("type", 5);
        assertFalse(RewardLandingPage.isDirectLanding(new AdData(ad)));
    }
}
