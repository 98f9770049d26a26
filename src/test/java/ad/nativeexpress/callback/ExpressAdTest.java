/*
 * Tests the native express ad path under Robolectric. setUp initializes the SDK with a fresh
 * activity, and load() requests a 320×50 express slot, then drains the main looper so the listener
 * has filled results before any assertion runs. One test renders the loaded ad and attaches its
 * view to the activity content. It then checks that the interaction listener records a render, a
 * single show and a click that starts an activity. The other test checks the error code returned
 * for an empty code id.
 */
package ad.nativeexpress.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExpressAdTest {
    Activity activity;
    /**
     * Holds the integer error code on failure or the loaded ads on success, so a test tells the
     * outcome apart by element count and type.
     */
    final List<Object> results = new ArrayList<>();
    final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        // setup() moves the activity to resumed, so views added to its content take part in layout
        // and visibility checks.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        TTAdSdk.init(activity, new TTAdConfig.Builder().appId("5001").build(), null);
    }

    void load(String codeId) {
        // The accepted width of 320 is the width that onRenderSuccess later reports, which gives
        // the expected "render 320" entry.
        AdSlot slot = new AdSlot.Builder().setCodeId(codeId).setExpressViewAcceptedSize(320, 50).build();
        TTAdSdk.getAdManager().createAdNative(activity).loadNativeExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            public void onError(int code, String message) { results.add(code); }
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) { results.addAll(ads); }
        });
        // Load callbacks are posted to the main looper; without this drain, results would still be
        // empty when it is asserted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadedExpressAdRendersShowsOnceAndTakesClicks() {
        load("945001");
        // A single element means one ad was delivered and onError was not called.
        assertEquals(1, results.size());
        TTNativeExpressAd ad = (TTNativeExpressAd) results.get(0);
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            public void onAdClicked(View view, int type) { events.add("click"); }
            public void onAdShow(View view, int type) { events.add("show"); }
            public void onRenderFail(View view, String msg, int code) { events.add("fail"); }
            public void onRenderSuccess(View view, float w, float h) { events.add("render " + (int) w); }
        });
        // render is called before the view is attached, and the render entry is expected first in
        // events, ahead of the show.
        ad.render();
        FrameLayout root = activity.findViewById(android.R.id.content);
        root.addView(ad.getExpressAdView(), new FrameLayout.LayoutParams(320, 50));
        // Draining after attaching lets layout and the first visibility check run, and that check
        // records the show.
        shadowOf(Looper.getMainLooper()).idle();
        // a scroll checks visibility again but the show is counted once
        ((com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressView) ad.getExpressAdView()).scrollListener.onScrollChanged();
        // One second of looper time lets any delayed visibility work finish before the exact list
        // is compared.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(List.of("render 320", "show"), events);

        // The click must be the third entry, after render and the one show.
        ad.getExpressAdView().performClick();
        assertEquals("click", events.get(2));
        // The click is expected to leave a started activity pending on the application.
        assertNotNull(shadowOf(activity.getApplication()).getNextStartedActivity());
    }

    @Test
    public void slotWithoutCodeIdGetsTheServerError() {
        load("");
        // Only the code 40006 is expected, with no ads added alongside it.
        assertEquals(List.of(40006), results);
    }
}
