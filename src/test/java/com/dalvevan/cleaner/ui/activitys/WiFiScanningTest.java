/*
 * Runs WiFiScanningActivity together with the WifiSecurityChecker it exposes through getScanner.
 * launch builds the screen with one int extra. In the first test the screen is expected to reach
 * ResultPageActivity within 15 seconds with the checker's callback cleared and no row added to
 * ll_scan_items. The second waits for the screen's own audit to end, attaches a WiFiScanLogger as
 * the callback and posts two AuditItems with message code 3. It expects one text row per item, in
 * arrival order, each reading check name, colon, then risk or safe, and a checker itemCount of 2.
 */
package com.dalvevan.cleaner.ui.activitys;

import static com.dalvevan.cleaner.ui.activitys.CleanTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.listeners.WiFiScanLogger;
import app.wifi.security.check.AttackType;
import app.wifi.security.check.AuditItem;
import app.wifi.security.check.WifiSecurityChecker;

import com.dalvevan.cleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WiFiScanningTest {

    private WiFiScanningActivity launch() {
        // The bundle the home page's Wi-Fi card hands on once its permission was asked
        Bundle extras = new Bundle();
        extras.putInt("", 1);
        return Robolectric.buildActivity(WiFiScanningActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WiFiScanningActivity.class).putExtras(extras)).setup().get();
    }

    @Test
    public void keyCheckStopsTheAuditAndTheScreenEndsOnTheResultPage() {
        Application app = RuntimeEnvironment.getApplication();
        WiFiScanningActivity activity = launch();
        // Peeking leaves the intent in the queue, so the next line can still read it.
        assertTrue(runUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 15000));
        assertEquals(ResultPageActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // No key ships: the audit ended on its error, no check row was listed
        assertNull(WifiSecurityChecker.getCallback(activity.getScanner()));
        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.ll_scan_items)).getChildCount());
    }

    @Test
    public void eachCheckResultIsListedAsItArrives() {
        WiFiScanningActivity activity = launch();
        // Behind the key check: the engine's results handed to the screen's callback as CheckTask sends them
        WifiSecurityChecker checker = activity.getScanner();
        // A condition that is never true makes runUntil wait out the whole second, which gives the
        // screen's audit time to end and clear its callback.
        runUntil(() -> false, 1000); // the screen's own audit ends on the key check first
        assertNull(WifiSecurityChecker.getCallback(checker));
        WifiSecurityChecker.setCallback(checker, new WiFiScanLogger(activity));
        // The second AuditItem argument picks the verdict in this test: WifiAuth with 1 is
        // expected to read as risk, SSLStrip with 0 as safe.
        WifiSecurityChecker.sendMessage(checker, 3, new AuditItem(AttackType.WifiAuth, 1));
        WifiSecurityChecker.sendMessage(checker, 3, new AuditItem(AttackType.SSLStrip, 0));
        // The messages are posted to the main looper; idle delivers both before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();

        LinearLayout rows = activity.findViewById(R.id.ll_scan_items);
        assertEquals(2, rows.getChildCount());
        assertEquals(activity.getString(R.string.scan_wifi_auth) + ": " + activity.getString(R.string.wifi_check_risk),
                ((TextView) rows.getChildAt(0)).getText().toString());
        assertEquals(activity.getString(R.string.scan_ssl_stripping) + ": " + activity.getString(R.string.wifi_check_safe),
                ((TextView) rows.getChildAt(1)).getText().toString());
        assertEquals(2, checker.itemCount);
    }
}
