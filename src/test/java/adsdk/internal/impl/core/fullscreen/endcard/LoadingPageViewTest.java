/*
 * Robolectric checks for LoadingPageView. Each check builds an ad whose extra.loading_page_type
 * picks the page style, with a VAST title and a separate app name, and then calls show. The checks
 * cover which name is displayed, progress driven by animation time, the click-through from the
 * logo, and the disabled, unknown and circle-style pages.
 */
package adsdk.internal.impl.core.fullscreen.endcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import ads.sdk.core.ad.model.AdData;

import com.bytedance.sdk.openadsdk.activity.TTWebsiteActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)

public class LoadingPageViewTest {
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * The media URL points at a closed local port, so no video is loaded. The different VAST title
     * and app name let a check tell which source the label came from.
     */
    AdData ad(int type) throws Exception {
        String vast = "<VAST><Ad><InLine><AdTitle>Vast Game</AdTitle><Creatives><Creative><Linear><MediaFiles>"
                + "<MediaFile>http://127.0.0.1:1/v.mp4</MediaFile></MediaFiles></Linear></Creative></Creatives></InLine></Ad></VAST>";
        return new AdData(new JSONObject().put("ad_id", "f1").put("vast", vast)
                .put("app", new JSONObject().put("app_name", "Game"))
                .put("extra", new JSONObject().put("loading_page_type", type)));
    }

    @Test
    public void progressPageShowsTheTitleCountsToNinetyNineAndOpensTheWebsite() throws Exception {
        LoadingPageView page = new LoadingPageView(activity);
        // With a last argument of 1, the VAST AdTitle is shown and the icon stays hidden. With 0,
        // as on the next call, the app name is shown instead.
        page.show(ad(1), "https://example.invalid/privacy", 1);
        assertTrue(page.isEnabled());
        assertEquals("Vast Game", page.appNameView.getText().toString());
        assertEquals(View.GONE, page.iconView.getVisibility());

        page.show(ad(1), "https://example.invalid/privacy", 0);
        assertEquals("Game", page.appNameView.getText().toString());
        // Once the animations resume, 5.2 s of looper time is enough for the progress to reach its
        // cap. Both the bar and the number stop at 99, not 100.
        page.resumeAnimations();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5200));
        assertEquals(99, page.progressBar.getProgress());
        assertEquals("99", page.progressNumberView.getText().toString());

        // Tapping the ad logo must start TTWebsiteActivity; this is checked by its class name.
        page.adLogoView.performClick();
        Intent opened = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(TTWebsiteActivity.class.getName(), opened.getComponent().getClassName());
        // Cancelling stops the running animators so nothing stays scheduled on the looper.
        page.cancelAnimations();
    }

    @Test
    public void disabledOrUnknownPagesStayOffAndCirclesAreSized() throws Exception {
        LoadingPageView disabled = new LoadingPageView(activity);
        AdData off = ad(1);
        // The disable flag is added to the raw JSON after the ad is built. With it set, show
        // leaves the page disabled and builds no view tree.
        off.json.put("loading_page_disabled", true);
        disabled.show(off, null, 0);
        assertFalse(disabled.isEnabled());
        assertNull(disabled.getRootView());

        LoadingPageView unknown = new LoadingPageView(activity);
        // Type 9 is not a handled page type, so the page stays disabled.
        unknown.show(ad(9), null, 0);
        assertFalse(unknown.isEnabled());

        LoadingPageView circles = new LoadingPageView(activity);
        // Type 4 uses the two-circle style: the outer radius exceeds the inner one, and the outer
        // circle's second paint is stroked 6 px wide.
        circles.show(ad(4), null, 0);
        assertTrue(circles.isEnabled());
        assertTrue(circles.outerCircle.radius > circles.innerCircle.radius);
        assertEquals(6f, circles.outerCircle.getPaintTwo().getStrokeWidth(), 0);
        circles.resumeAnimations();
        // mainAnimator runs only between resumeAnimations and cancelAnimations.
        assertTrue(circles.mainAnimator.isRunning());
        circles.cancelAnimations();
        assertFalse(circles.mainAnimator.isRunning());
    }
}
