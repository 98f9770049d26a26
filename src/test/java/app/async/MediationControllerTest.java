/*
 * Robolectric tests of the controller built by g. Each test makes g from a JSON config, takes its
 * x web view through g.O000000o, and calls the x.d bridge methods the way page script would.
 * Listener interfaces are dynamic proxies that write each call into calls and its raw arguments
 * into args. startCached writes the page and then builds g, and ready goes on to report the page
 * ready, so most tests begin from a loaded, ready page. Other tests cover calls made before ready,
 * a page that never loads, page downloads, bridge view controls with signed messages, foreground
 * and background changes, and parceling.
 */
package app.async;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.FrameLayout;

import com.ironsource.sdk.controller.g;
import com.ironsource.sdk.controller.x;
import com.ironsource.sdk.g.c;
import com.ironsource.sdk.g.d;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MediationControllerTest {
    /**
     * Listeners get this text when the page reports a failure with a null message.
     */
    private static final String SORRY = "We're sorry, some error occurred. we will investigate it";
    /**
     * Each entry is the method name followed by Arrays.toString of its arguments, such as "c[is1,
     * no fill]"; args keeps the raw arrays for tests that need the passed objects.
     */
    private final List<String> calls = new ArrayList<>();
    private final List<Object[]> args = new ArrayList<>();
    private Application app;
    private File page;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        page = new File(app.getCacheDir(), "controller/controller.html");
    }

    /**
     * One proxy can stand in for any listener interface; it returns TRUE for boolean methods and
     * null for everything else.
     */
    private <T> T listener(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (proxy, m, a) -> {
            // A no-argument call arrives with a null array, so it is recorded as "name[]".
            calls.add(m.getName() + (a == null ? "[]" : Arrays.toString(a)));
            args.add(a);
            return m.getReturnType() == boolean.class ? Boolean.TRUE : null;
        }));
    }

    private g start(String controllerUrl) throws Exception {
        // The controllerUrl value decides where the page comes from; startCached passes an empty
        // one and writes the cached file first.
        return new g(app, new JSONObject().put("appKey", "key1").put("userId", "user1").put("controllerUrl", controllerUrl));
    }

    private g startCached() throws Exception {
        // The page must exist before g is built, so the cached load finds it.
        page.getParentFile().mkdirs();
        Files.write(page.toPath(), "<html></html>".getBytes());
        g manager = start("");
        idle();
        return manager;
    }

    private static x.d bridge(g manager) {
        // This is the object registered as the "ControllerBridge" JavaScript interface; calling
        // its methods stands in for page script.
        return (x.d) shadowOf((x) g.O000000o(manager)).getJavascriptInterface("ControllerBridge");
    }

    private static String lastScript(g manager) {
        return shadowOf((x) g.O000000o(manager)).getLastEvaluatedJavascript();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private g ready() throws Exception {
        g manager = startCached();
        bridge(manager).onControllerReady();
        idle();
        return manager;
    }

    @Test
    public void cachedControllerPageLoadsAndReportsReady() throws Exception {
        g manager = startCached();
        x web = (x) g.O000000o(manager);
        // The cached page is loaded from its file URI, and the view keeps the config, with appKey
        // "key1".
        assertEquals(Uri.fromFile(page).toString(), shadowOf(web).getLastLoadedUrl());
        assertEquals("key1", web.O0000o0.getString("appKey"));
        RewardDislikeToastShowTask whenReady = listener(RewardDislikeToastShowTask.class);
        // A listener given before ready is held: nothing is recorded until onControllerReady, and
        // then a() runs once.
        web.a(whenReady);
        idle();
        assertEquals(Collections.emptyList(), calls);
        bridge(manager).onControllerReady();
        idle();
        assertEquals(Arrays.asList("a[]"), calls);
    }

    @Test
    public void interstitialCallbacksReachTheListener() throws Exception {
        g manager = ready();
        g.O000000o(manager).initInterstitial(new c("is1"), listener(com.ironsource.sdk.j.a.c.class));
        idle();
        // The init call is passed to the page as script, with the demand source name as JSON.
        assertEquals("initInterstitial({\"demandSourceName\":\"is1\"});", lastScript(manager));
        x.d js = bridge(manager);
        js.onInitInterstitialSuccess("is1");
        js.onInitInterstitialFail("is1", null);
        js.onLoadInterstitialSuccess("is1");
        js.onLoadInterstitialFail("is1", "no fill");
        js.onShowInterstitialSuccess("is1");
        js.onShowInterstitialFail("is1", null);
        js.onInterstitialAdRewarded("is1", 5);
        idle();
        // Each bridge call becomes one listener call, in order: null messages turn into SORRY, "no
        // fill" is passed through, and the reward of 5 arrives as b[is1, 5].
        assertEquals(Arrays.asList("a[Interstitial, is1, null]", "a[Interstitial, is1, " + SORRY + "]",
                "c[Interstitial, is1]", "d[is1]", "c[is1, no fill]", "c[is1]", "b[is1, " + SORRY + "]", "b[is1, 5]"), calls);
    }

    @Test
    public void rewardedVideoCallbacksFollowTheAvailableCount() throws Exception {
        g manager = ready();
        g.O000000o(manager).initRewardedVideo(new c("rv1"), listener(com.ironsource.sdk.j.a.d.class));
        x.d js = bridge(manager);
        // A result with count 0 gives b[rv1]; the result with count 2 passes, as its third
        // argument, an object whose O000000o JSON has fill 2.
        js.onInitRewardedVideoResult("rv1", 0, "{}");
        js.onInitRewardedVideoResult("rv1", 2, "{\"fill\":2}");
        js.onInitRewardedVideoFail("rv1", null);
        js.onShowRewardedVideoFail("rv1", null);
        js.onAdCredited("rewardedvideo", "rv1", 10, false, 0, false, null, null);
        idle();
        assertEquals("b[rv1]", calls.get(0));
        assertEquals(2, ((com.ironsource.sdk.g.a) args.get(1)[2]).O000000o.getInt("fill"));
        // Entries 2 to 4 are the init failure, the show failure and the credit of 10.
        assertEquals(Arrays.asList("a[RewardedVideo, rv1, " + SORRY + "]", "a[rv1, " + SORRY + "]", "a[rv1, 10]"), calls.subList(2, 5));
    }

    @Test
    public void offerwallCallbacksAndCreditTimestamp() throws Exception {
        g manager = ready();
        g.O000000o(manager).initOfferWall(listener(com.ironsource.sdk.j.e.class));
        x.d js = bridge(manager);
        js.onInitOfferWallSuccess();
        js.onInitOfferWallFail(null);
        js.onShowOfferWallSuccess("main");
        js.onShowOfferWallFail(null);
        js.onGetUserCreditsFail("offline");
        // The credit stores its timestamp string under "key1_user1", the app key and user id, and
        // answers the page's creditCb callback with success true.
        js.onAdCredited("offerwall", "ow", 3, true, 10, false, "1700000000", "creditCb");
        idle();
        assertEquals(Arrays.asList("onOfferwallInitSuccess[]", "onOfferwallInitFail[" + SORRY + "]", "onOWShowSuccess[main]",
                "onOWShowFail[" + SORRY + "]", "onGetOWCreditsFailed[offline]", "onOWAdCredited[3, 10, false]"), calls);
        assertEquals("1700000000", app.getSharedPreferences("ironsource_credits", 0).getString("key1_user1", null));
        assertEquals("creditCb({\"success\":true});", lastScript(manager));
    }

    @Test
    public void bannerLoadsThroughTheManagerAndItsViewIsRemovedOnDestroy() throws Exception {
        g manager = ready();
        com.ironsource.sdk.j.a.b banner = listener(com.ironsource.sdk.j.a.b.class);
        g.O000000o(manager).initBanner(new c("b1"), banner);
        // Calling manager.a with the unit and its parameters sends a loadBanner script, as
        // asserted below.
        manager.a(new c("b1"), Collections.singletonMap("demandSourceName", "b1"), banner);
        idle();
        assertEquals("loadBanner({\"demandSourceName\":\"b1\"});", lastScript(manager));
        x.d js = bridge(manager);
        js.onInitBannerSuccess("b1");
        js.onInitBannerFail("b1", null);
        js.onLoadBannerFail("b1", null);
        js.onLoadBannerSuccess("b1");
        idle();
        // A successful load is the fourth recorded call, and its second argument is the loaded
        // banner object.
        assertEquals(Arrays.asList("a[Banner, b1, null]", "a[Banner, b1, " + SORRY + "]", "d[b1, " + SORRY + "]"), calls.subList(0, 3));
        com.ironsource.sdk.c.a loaded = (com.ironsource.sdk.c.a) args.get(3)[1];
        FrameLayout container = new FrameLayout(app);
        // Calling a() on the banner's view takes it out of its parent, so after idling the
        // container has no children.
        container.addView(loaded.O000000o);
        loaded.O000000o.a();
        idle();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void adEventsGoToTheListenerOfTheirUnit() throws Exception {
        g manager = ready();
        g.O000000o(manager).initInterstitial(new c("is1"), listener(com.ironsource.sdk.j.a.c.class));
        g.O000000o(manager).initOfferWall(listener(com.ironsource.sdk.j.e.class));
        x.d js = bridge(manager);
        js.onAdOpened("Interstitial", "is1");
        js.onAdClosed("Interstitial", "is1");
        js.onAdClosed("Banner", "b1");
        js.onAdClosed("OfferWall", "ow");
        js.onEventNotification("Interstitial", "is1", "impression", "{}");
        js.onEventNotification("RewardedVideo", "rv1", "impression", "{}");
        js.onEventNotification("OfferWall", "ow", "opened", "{}");
        idle();
        // Events go only to the listener of their unit: the Banner close and the RewardedVideo
        // event have no listener here and record nothing, and the OfferWall close reaches
        // onOWAdClosed.
        assertEquals(Arrays.asList("b[Interstitial, is1]", "a[Interstitial, is1]", "onOWAdClosed[]",
                "a[Interstitial, is1, impression, {}]", "onOfferwallEventNotificationReceived[opened, {}]"), calls);
    }

    @Test
    public void productCallsBeforeReadyFailThroughTheirListener() throws Exception {
        // The page is loaded but never reported ready.
        g manager = startCached();
        g.O000000o(manager).initInterstitial(new c("is1"), listener(com.ironsource.sdk.j.a.c.class));
        g.O000000o(manager).initRewardedVideo(new c(""), listener(com.ironsource.sdk.j.a.d.class));
        g.O000000o(manager).initOfferWall(listener(com.ironsource.sdk.j.e.class));
        g.O000000o(manager).getOfferWallCredits(listener(com.ironsource.sdk.j.e.class));
        idle();
        // Interstitial, offerwall init and credit calls each fail with x.NOT_READY; the rewarded
        // video init records no call.
        assertEquals(Arrays.asList("a[Interstitial, is1, " + x.NOT_READY + "]", "onOfferwallInitFail[" + x.NOT_READY + "]",
                "onGetOWCreditsFailed[" + x.NOT_READY + "]"), calls);
    }

    @Test
    public void controllerThatNeverLoadsIsReplacedAndEveryCallReportsIt() throws Exception {
        g manager = startCached();
        g.O000000o(manager).a(listener(RewardDislikeToastShowTask.class));
        // Three 51-second steps move the clock 153 s with the page never reporting ready, and the
        // listener given to a() then receives b() once.
        for (int attempt = 0; attempt < 3; attempt++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(51));
        }
        idle();
        String failed = "controller html - failed to load into web-view";
        assertEquals(Arrays.asList("b[]"), calls);
        calls.clear();
        com.ironsource.sdk.controller.Controller controller = g.O000000o(manager);
        com.ironsource.sdk.j.a.c is = listener(com.ironsource.sdk.j.a.c.class);
        controller.initInterstitial(new c("is1"), is);
        controller.loadInterstitial(new JSONObject("{\"demandSourceName\":\"is2\"}"), is);
        controller.loadInterstitial(new c("is3"), is);
        controller.showInterstitial(new c("is4"), is);
        controller.showInterstitial("is5", is);
        com.ironsource.sdk.j.a.d rv = listener(com.ironsource.sdk.j.a.d.class);
        controller.initRewardedVideo(new c("rv1"), rv);
        controller.showRewardedVideo(new JSONObject(), rv);
        manager.a(new c("b1"), Collections.singletonMap("demandSourceName", "b1"), listener(com.ironsource.sdk.j.a.b.class));
        com.ironsource.sdk.j.e ow = listener(com.ironsource.sdk.j.e.class);
        controller.initOfferWall(ow);
        controller.showOfferWall(ow);
        controller.getOfferWallCredits(ow);
        idle();
        // Once the controller has been replaced, every product call fails through its own listener
        // with the load-failure message; the banner failure is recorded last, although it was
        // requested before the offerwall calls.
        assertEquals(Arrays.asList("a[Interstitial, is1, " + failed + "]", "c[is2, " + failed + "]", "c[is3, " + failed + "]",
                "b[is4, " + failed + "]", "b[is5, " + failed + "]", "a[RewardedVideo, rv1, " + failed + "]", "a[, " + failed + "]",
                "onOfferwallInitFail[" + failed + "]", "onOWShowFail[" + failed + "]", "onOfferwallInitFail[" + failed + "]",
                "onGetOWCreditsFailed[" + failed + "]", "d[b1, " + failed + "]"), calls);
    }

    /**
     * This polls up to 250 times with 20 ms sleeps, about 5 s in all, and runs the looper each
     * round so background results are posted. If the condition never holds, it returns quietly and
     * the assertion that follows fails.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int n = 0; n < 250 && !done.getAsBoolean(); n++) {
            Thread.sleep(20);
            idle();
        }
    }

    @Test
    public void controllerPageIsFetchedRecordedAndLoaded() throws Exception {
        File source = File.createTempFile("controller", ".html");
        Files.write(source.toPath(), "<html>page</html>".getBytes());
        // A file URI source is fetched, copied to the cached page path, recorded in
        // files_metadata.json with a lastReferencedTime, and then loaded.
        g manager = start(Uri.fromFile(source).toString());
        x web = (x) g.O000000o(manager);
        waitFor(() -> Uri.fromFile(page).toString().equals(shadowOf(web).getLastLoadedUrl()));
        assertEquals("<html>page</html>", new String(Files.readAllBytes(page.toPath())));
        JSONObject metadata = new JSONObject(new String(Files.readAllBytes(new File(page.getParentFile(), "files_metadata.json").toPath())));
        assertTrue(metadata.getJSONObject("controller.html").getLong("lastReferencedTime") > 0);
    }

    @Test
    public void failedDownloadsReplaceTheController() throws Exception {
        // A missing local file replaces the controller with a p whose O00000Oo message starts with
        // the download failure text.
        g missing = start(Uri.fromFile(new File(app.getCacheDir(), "absent.html")).toString());
        waitFor(() -> g.O000000o(missing) instanceof com.ironsource.sdk.controller.p);
        assertTrue(((com.ironsource.sdk.controller.p) g.O000000o(missing)).O00000Oo.startsWith("controller html - failed to download - "));
        // An https address is refused outright with the "only local sources can be fetched"
        // message.
        g remote = start("https://controller.invalid/controller.html");
        waitFor(() -> g.O000000o(remote) instanceof com.ironsource.sdk.controller.p);
        assertEquals("controller html - failed to download - only local sources can be fetched",
                ((com.ironsource.sdk.controller.p) g.O000000o(remote)).O00000Oo);
    }

    @Test
    public void pageBridgeControlsTheViewAndAnswersMessages() throws Exception {
        g manager = ready();
        x web = (x) g.O000000o(manager);
        x.d js = bridge(manager);
        // These bridge calls hide the view, set mixed content mode 0 (always allow), fail OMID as
        // not available and ask for transient audio focus.
        js.displayWebView(false);
        js.setMixedContentAlwaysAllow();
        js.omidAPI("{\"omidFunction\":\"startSession\"}");
        js.requestAudioFocus(true);
        idle();
        android.media.AudioManager audio = (android.media.AudioManager) app.getSystemService(android.content.Context.AUDIO_SERVICE);
        assertEquals(android.media.AudioManager.AUDIOFOCUS_GAIN_TRANSIENT, shadowOf(audio).getLastAudioFocusRequest().durationHint);
        assertEquals(View.GONE, web.getVisibility());
        assertEquals(0, web.getSettings().getMixedContentMode());
        assertEquals("onOmidFail({\"function\":\"startSession\",\"message\":\"omid is not available\"});", lastScript(manager));
        manager.a(new JSONObject("{\"consent\":true}"));
        idle();
        assertEquals("onSdkMessage({\"consent\":true});", lastScript(manager));
        // The token interface gives out its token only once; the second call returns an empty
        // string.
        MessagingTokenBridge tokens = (MessagingTokenBridge) shadowOf(web).getJavascriptInterface("GenerateTokenForMessaging");
        String token = tokens.getTokenForMessaging();
        assertEquals("", tokens.getTokenForMessaging());
        // A message with a signature that does not match is dropped, so the last script stays the
        // onSdkMessage call.
        js.messageHandler("ping", "{\"n\":1}", "forged");
        idle();
        assertEquals("onSdkMessage({\"consent\":true});", lastScript(manager));
        // The accepted signature is the uppercase MD5 of the message name, then the params, then
        // the token; the page then gets pingReceived.
        js.messageHandler("ping", "{\"n\":1}", new TokenGenerator(null).md5("ping{\"n\":1}" + token).toUpperCase());
        // After removeMessagingInterface, the token interface is no longer registered.
        js.removeMessagingInterface();
        idle();
        assertEquals("pingReceived({\"n\":1});", lastScript(manager));
        assertNull(shadowOf(web).getJavascriptInterface("GenerateTokenForMessaging"));
        // With O0000OoO set to FALSE, d("wifi") reaches the page through a "javascript:" URL load
        // instead of evaluated script.
        web.O0000OoO = Boolean.FALSE;
        web.d("wifi");
        idle();
        assertEquals("javascript:deviceStatusChanged({\"connectionType\":\"wifi\"});", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void debugToastShowsOnlyInDebugModeThree() throws Exception {
        g manager = ready();
        bridge(manager).debugToast("page", "hidden");
        idle();
        assertEquals(0, ShadowToast.shownToastCount());
        // x.O0000o0o is static, so the finally block sets it back to 0 for the other tests.
        x.O0000o0o = 3;
        try {
            bridge(manager).debugToast("page", "shown");
            idle();
        } finally {
            x.O0000o0o = 0;
        }
        assertEquals("page : shown", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void foregroundAndBackgroundReachThePage() throws Exception {
        g manager = ready();
        x web = (x) g.O000000o(manager);
        android.app.Activity activity = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // enterForeground tells the page, and O000Oo0o.a() then returns the activity;
        // enterBackground switches it back to the application.
        web.enterForeground(activity);
        idle();
        assertEquals("enterForeground({});", lastScript(manager));
        assertEquals(activity, web.O000Oo0o.a());
        web.enterBackground(activity);
        idle();
        assertEquals("enterBackground({});", lastScript(manager));
        assertEquals(app, web.O000Oo0o.a());
        web.enterForeground(activity);
        // showAlert opens an AlertDialog, and clicking its positive button dismisses it.
        bridge(manager).showAlert("Debug", "page says hi");
        idle();
        android.app.AlertDialog alert = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        alert.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(!alert.isShowing());
    }

    @Test
    public void adUnitStateSurvivesAParcel() {
        Parcel parcel = Parcel.obtain();
        new com.ironsource.sdk.g.b("is1", true).writeToParcel(parcel, 0);
        // The read position must go back to the start, or createFromParcel would read from the end
        // of the written data.
        parcel.setDataPosition(0);
        com.ironsource.sdk.g.b state = (com.ironsource.sdk.g.b) com.ironsource.sdk.g.b.CREATOR.createFromParcel(parcel);
        assertEquals("is1", state.O000000o);
        assertTrue(state.O00000Oo);
    }
}
