/*
 * Drives interaction ads end to end under Robolectric. Each test loads an ad through the ad-native
 * loader, then shows it, clicks it or reports bid results, and checks the listener callbacks, the
 * dialog state and the stats outbox. setUp resets static state shared between tests, including the
 * one-ad-showing flag, and initializes the SDK before each test. load polls the main looper until
 * the loader answers, so everything runs on the test thread, with looper idling standing in for
 * asynchronous delivery.
 */
package ad.interaction.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTInteractionAd;

import ad.reward.view.AdRuntime;
import adsdk.core.base.stats.env.BuildInfo;
import adsdk.core.base.stats.network.client.NetworkManagerImpl;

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
public class InteractionAdTest {
    Activity activity;
    /**
     * Holds whatever the load listener delivered, and load clears it first, so each call sees only
     * its own answer.
     */
    final List<Object> results = new ArrayList<>();
    final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        BuildInfo.testMode = true;
        AdRuntime.resetInstances();
        // The flag is static and shared across tests in the same process, so it is cleared before
        // each one.
        InteractionAd.isInteractionShowing = false;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        TTAdSdk.init(activity, new TTAdConfig.Builder().appId("5001").build(), null);
    }

    /**
     * Returns the listener's first answer: a TTInteractionAd on success, or the Integer code
     * passed to onError. It returns null if nothing came in time.
     */
    Object load(String codeId) throws Exception {
        results.clear();
        TTAdSdk.getAdManager().createAdNative(activity).loadInteractionAd(new AdSlot.Builder().setCodeId(codeId).build(),
                new TTAdNative.InteractionAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        results.add(code);
                    }

                    @Override
                    public void onInteractionAdLoad(TTInteractionAd ad) {
                        results.add(ad);
                    }
                });
        // Waits at most 200 rounds of 10 ms, about two seconds, and idles the main looper each
        // round so callbacks posted there can run.
        for (int i = 0; i < 200 && results.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return results.isEmpty() ? null : results.get(0);
    }

    TTInteractionAd listen(TTInteractionAd ad) {
        ad.setAdInteractionListener(new TTInteractionAd.AdInteractionListener() {
            public void onAdClicked() { events.add("click"); }
            public void onAdShow() { events.add("show"); }
            public void onAdDismiss() { events.add("dismiss"); }
        });
        return ad;
    }

    int outboxCount(String label) {
        int n = 0;
        // Counts outbox events whose JSON type field equals label. The cast expects AdRuntime to
        // hand back the NetworkManagerImpl implementation.
        for (NetworkManagerImpl.StatsEvent e : ((NetworkManagerImpl) AdRuntime.getNetworkManager()).outbox) {
            if (label.equals(e.event.toJson().optString("type"))) n++;
        }
        return n;
    }

    @Test
    public void loadedAdShowsItsDialogAndAClickDismissesIt() throws Exception {
        TTInteractionAd ad = listen((TTInteractionAd) load("901121"));
        ad.showInteractionAd(activity);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = InteractionAd.getDialog((InteractionAd) ad);
        assertTrue(dialog.isShowing());
        assertEquals("show", events.get(0));

        // One click on the close view yields both click and dismiss, in that order, and also
        // starts an activity, as the assertions below expect.
        InteractionAd.getCloseView((InteractionAd) ad).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("show", "click", "dismiss"), events);
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void onlyOneInteractionAdShowsAtATime() throws Exception {
        InteractionAd first = (InteractionAd) load("901121");
        // Two loads with the same code id give two separate ads. Showing the second while the
        // first is up must leave its dialog hidden until dismissAdOf releases the first.
        InteractionAd second = (InteractionAd) load("901121");
        first.showInteractionAd(activity);
        second.showInteractionAd(activity);
        assertTrue(InteractionAd.getDialog(first).isShowing());
        assertFalse(InteractionAd.getDialog(second).isShowing());

        // dismissing the first lets the second show
        InteractionAd.dismissAdOf(first);
        second.showInteractionAd(activity);
        assertTrue(InteractionAd.getDialog(second).isShowing());
    }

    @Test
    public void winAndLossAreReportedOnceEach() throws Exception {
        TTInteractionAd ad = (TTInteractionAd) load("901121");
        // Repeated win and loss calls with different prices must each yield exactly one outbox
        // event, so only the first of each is reported.
        ad.win(2.5);
        ad.win(3.0);
        ad.loss(4.0, "102", "other");
        ad.loss(4.0, "102", "other");
        assertEquals(1, outboxCount("bid_win"));
        assertEquals(1, outboxCount("bid_loss"));
    }

    @Test
    public void loadBeforeSdkInitIsRefused() throws Exception {
        // The flag is set after setUp's init, so the SDK looks uninitialized. load then returns
        // the Integer error code 4000 instead of an ad.
        TTAdSdk.initSuccess = false;
        assertEquals(4000, load("901121"));
    }
}
