/*
 * Robolectric tests of analytics reporting. The ad callback counts shows and clicks and sends
 * events named after those counts. The tests read those events straight from the shared events
 * list of the AppsFlyerLib singleton. One test moves the stored day timestamp back to show that
 * the daily count resets while the lifetime count does not. Other tests check that the Firebase
 * logger drops an event with no name, and that the connectivity receiver tells its registered
 * listeners about Wi-Fi and about loss.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;

import ads.mediation.admob.InterstitialFullScreenCallback;
import app.event.EventTracker;
import app.popup.frequency.PrefsHelper;
import app.ui.base.ForwardingListener;
import app.ui.base.NetworkCallback;
import app.ui.receiver.ConnectivityListener;
import app.ui.receiver.ConnectivityReceiver;
import app.ui.receiver.NetworkUtil;
import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    /**
     * The list belongs to a singleton, so it lives across tests, and setUp empties it.
     */
    private final List<String> tracked = AppsFlyerLib.getInstance().events;

    @Before
    public void setUp() {
        // DateUtils.isToday reads the framework clock: put it on the wall clock
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        tracked.clear();
    }

    @Test
    public void adShowsAndClicksSendTheirCountEvents() {
        // The callback is built with null arguments, because the tests only call its show and
        // click hooks.
        InterstitialFullScreenCallback admob = new InterstitialFullScreenCallback(null, null);
        for (int i = 0; i < 3; i++) {
            admob.onAdShowedFullScreenContent();
        }
        // Shows 1, 2 and 3 send watch_ads, watch_ads_2 and watch_ads_3, and the third also sends
        // lt_watch_ads_3 because the lifetime count has reached 3.
        assertEquals(Arrays.asList("watch_ads", "watch_ads_2", "watch_ads_3", "lt_watch_ads_3"), tracked);
        tracked.clear();
        for (int i = 0; i < 4; i++) {
            admob.onAdClicked();
        }
        // Four clicks send events only at counts 1, 2 and 4; the third click sends nothing.
        assertEquals(Arrays.asList("ads_click", "ads_click_2", "ads_click_4"), tracked);
    }

    @Test
    public void aNewDayStartsTheDailyShowCountOverButNotTheLifetimeOne() {
        InterstitialFullScreenCallback admob = new InterstitialFullScreenCallback(null, null);
        admob.onAdShowedFullScreenContent();
        admob.onAdShowedFullScreenContent();
        // Moving the stored timestamp 25 hours back means it is no longer today, so the next show
        // starts the daily count again at 1 (watch_ads) while the lifetime count goes on to 3.
        PrefsHelper.getInstance().putLong("af_show_ad_count_data", System.currentTimeMillis() - 25 * 3600 * 1000L);
        tracked.clear();
        admob.onAdShowedFullScreenContent();
        assertEquals(Arrays.asList("watch_ads", "lt_watch_ads_3"), tracked);
    }

    @Test
    public void anEventPassesTheEmptyAllowListToFirebaseAndANamelessOneDoesNot() {
        // The FirebaseAnalytics instance here records the names it is given in events, which the
        // test empties first.
        List<String> logged = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).events;
        logged.clear();
        // track() logs update_download_quit, and the logEvent call with an empty name adds
        // nothing, so the list holds one entry.
        EventTracker.INSTANCE.track();
        FirebaseEventLogger.getInstance().logEvent("", null);
        assertEquals(Collections.singletonList("update_download_quit"), logged);
    }

    // The receiver's action is a hidden string (""), shared with the cloud alarm's receiver, so the
    // change is handed to the receiver directly, as the system delivers it.
    @Test
    public void theConnectivityReceiverTellsItsListenersOfWifiAndOfTheLoss() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> heard = new ArrayList<>();
        // ForwardingListener passes the receiver's calls on to this NetworkCallback, which records
        // the type name or "lost".
        ConnectivityListener listener = new ForwardingListener(new NetworkCallback() {
            @Override
            public void onConnected(NetworkUtil.NetworkType networkType) {
                heard.add(networkType.name());
            }

            @Override
            public void onDisconnected() {
                heard.add("lost");
            }
        });
        // The listener list is static, so the finally block removes this listener and it does not
        // outlive the test.
        ConnectivityReceiver.addListener(listener);
        try {
            ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A connected Wi-Fi active network makes the first onReceive report WIFI.
            shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            Intent change = new Intent(ConnectivityReceiver.handledAction);
            new ConnectivityReceiver().onReceive(app, change);
            // With no active network, the second onReceive reports the loss, and isConnected turns
            // false.
            shadowOf(cm).setActiveNetworkInfo(null);
            new ConnectivityReceiver().onReceive(app, change);
            assertEquals(Arrays.asList("WIFI", "lost"), heard);
            assertFalse(ConnectivityReceiver.isConnected());
        } finally {
            ConnectivityReceiver.removeListener(listener);
        }
    }
}
