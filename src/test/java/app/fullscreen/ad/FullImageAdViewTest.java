/*
 * Shows a full-screen ad built from JSON through FullScreenVideoAdImpl, then builds the page
 * activity from the intent that showing starts, and inspects its FullImageAdView. The listener
 * appends each callback to events, a list that is new for every test because JUnit creates a fresh
 * instance per method. setUp clears the AdCallbackManager singleton and builds a plain host
 * Activity. The ad's template_type chooses the layout and the image ratio; the tests check bound
 * texts, the rating, clicks to the target URL and the website page, closing, and the app-name
 * fallback.
 */
package app.fullscreen.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import ad.reward.view.AdCallbackManager;
import ads.fullscreen.endcard.FullScreenVideoAdImpl;
import ads.sdk.core.ad.model.AdData;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.activity.TTFullScreenVideoActivity;
import com.bytedance.sdk.openadsdk.activity.TTWebsiteActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Running with a plain Application keeps the app's own application class, and its start-up code,
 * out of these tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FullImageAdViewTest {
    final List<String> events = new ArrayList<>();
    Activity host;

    @Before
    public void setUp() {
        // Clearing the singleton drops callbacks registered in earlier tests, so each one sees
        // only its own events.
        AdCallbackManager.instance = null;
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    JSONObject ad(int template) throws Exception {
        // Each ad carries one 600x314 image and an app block with a name, a score of 4.0 and 50
        // comments; callers change template_type or replace fields.
        return new JSONObject().put("ad_id", "f1").put("template_type", template).put("interaction_type", 3)
                .put("title", "Full title").put("description", "Full description").put("target_url", "http://127.0.0.1/landing")
                .put("app", new JSONObject().put("app_name", "Game").put("score", 4.0).put("comment_num", 50))
                .put("image", new JSONArray().put(new JSONObject().put("url", "file:///nonexistent.png").put("width", 600).put("height", 314)));
    }

    // shows the ad as the app does and opens the page it starts
    ActivityController<TTFullScreenVideoActivity> show(JSONObject json) {
        FullScreenVideoAdImpl ad = new FullScreenVideoAdImpl(new AdData(json));
        ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            public void onAdShow() { events.add("show"); }
            public void onAdVideoBarClick() { events.add("click"); }
            public void onAdClose() { events.add("close"); }
            public void onVideoComplete() { events.add("complete"); }
            public void onSkippedVideo() { events.add("skip"); }
        });
        ad.showFullScreenVideoAd(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        // The page is built from the intent that show started, so it gets the ad exactly as the
        // show call passed it.
        return Robolectric.buildActivity(TTFullScreenVideoActivity.class, started).setup();
    }

    @Test
    public void imageAdShowsItsAppAndClicksOpenTheTargetAndTheWebsite() throws Exception {
        TTFullScreenVideoActivity page = show(ad(3)).get();
        FullImageAdView view = page.styleView;
        // Setup of the page fires onAdShow once.
        assertEquals("[show]", events.toString());
        assertEquals("Game", view.appNameView.getText().toString());
        assertEquals("Full description", view.descView.getText().toString());
        assertEquals("(50)", view.commentView.getText().toString());
        assertEquals(4, view.ratingBar.starCount);
        // 1.91 matches 600 / 314 ≈ 1.911, so template 3 keeps the image's own aspect ratio.
        assertEquals(1.91f, view.imageView.ratio, 0.001f);

        view.downloadView.performClick();
        assertEquals("[show, click]", events.toString());
        // The download click fires onAdVideoBarClick and opens target_url as the data of the
        // started intent.
        assertEquals("http://127.0.0.1/landing", shadowOf(page).getNextStartedActivity().getDataString());

        // The logo id is looked up by name at run time; tapping it starts the website activity.
        page.findViewById(ads.sdk.core.base.util.ResourceHelper.getId(page, "tt_ad_logo")).performClick();
        assertEquals(TTWebsiteActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        page.closeView.performClick();
        assertEquals("[show, click, close]", events.toString());
        assertTrue(page.isFinishing());
    }

    @Test
    public void templateChoosesTheLayoutAndTheImageRatio() throws Exception {
        FullImageAdView square = show(ad(33)).get().styleView;
        assertEquals(1f, square.imageView.ratio, 0.001f);

        // the 173 portrait layout binds no comment or score
        FullImageAdView tall = show(ad(7)).get().styleView;
        // Template 7 uses 0.56 (about 9/16) and template 33 uses 1, neither taken from the 600x314
        // image.
        assertEquals(0.56f, tall.imageView.ratio, 0.001f);
        assertNull(tall.commentView);
        assertNull(tall.ratingBar);
        assertEquals("Game", tall.appNameView.getText().toString());
        // the tall image leaves the "AD" label its height
        assertTrue(tall.rootView.findViewById(ads.sdk.core.base.util.ResourceHelper.getId(host, "tt_ad_logo")).getHeight() > 0);
    }

    @Test
    public void appNameFallsBackToTitleThenDescription() throws Exception {
        // With the app object emptied, the view shows the title; the next checks call getAppName
        // directly, first with data holding only a description, then with null.
        FullImageAdView view = show(ad(33).put("app", new JSONObject())).get().styleView;
        assertEquals("Full title", view.appNameView.getText().toString());
        assertEquals("Full description", view.getAppName(new adsdk.openad.base.core.model.AdModels.AdData(
                new JSONObject().put("description", "Full description"))));
        assertEquals("", view.getAppName(null));
    }
}
