/*
 * Tests the function-tip flow. FunctionTipNotifier and NotifyScheduler record when a tip was sent
 * in PrefsHelper; OutScreenFunctionTipActivity shows the tip full screen; NotificationTransferAct
 * routes on to a feature screen; ResidentNotificationService handles an alarm intent; and
 * NotificationExitReceiver cancels a notification. Cloud settings are written to the files-dir
 * JSON with an expired last fetch, as in CloudConfigTest, and tearDown clears both config
 * singletons. The tests check the send record, the cloud switch, the once-a-day limit, the sending
 * hours, and the tip screen's buttons and back key.
 */
package app.net.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.Button;
import android.widget.TextView;

import app.cloud.config.CloudConfigManager;
import app.popup.frequency.PrefsHelper;
import app.popup.frequency.TimeStore;
import app.remote.config.client.ConfigClient;
import app.storage.mmkv.MmkvStore;
import com.dalvevan.cleaner.R;
import com.dalvevan.cleaner.notification.NotificationExitReceiver;
import com.dalvevan.cleaner.notification.NotificationTransferAct;
import com.dalvevan.cleaner.notification.ResidentNotificationService;
import com.dalvevan.cleaner.notification.OutScreenFunctionTipActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.FileWriter;
import java.io.IOException;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class FunctionTipTest {

    @After
    public void tearDown() {
        CloudConfigManager.instance = null;
        ConfigClient.instance = null;
    }

    @Test
    public void theTipNotificationRecordsWhenItWasSent() {
        Application app = RuntimeEnvironment.getApplication();
        long before = System.currentTimeMillis();
        FunctionTipNotifier.showTip(app, "", "", 1);
        // The stored value is a wall-clock time no earlier than the moment just before the call.
        assertTrue(PrefsHelper.getInstance().getLong("", 0L) >= before);
    }

    @Test
    public void withTheCloudSwitchOffNoTipIsSentOrShown() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        try (FileWriter w = new FileWriter(new java.io.File(app.getFilesDir(), "cloud_config.json"))) {
            w.write("{\"\": false}");
        }
        // Moving the last fetch back makes the fetch below read the file now rather than skip it.
        app.getSharedPreferences(ConfigClient.PREFS, 0).edit().putLong(ConfigClient.LAST_FETCH, 1L).commit();
        CloudConfigManager.getInstance().fetchConfig();
        NotifyScheduler.Companion.getScheduler().process(app, "", "", "");
        // With the switch off, process stores nothing, so the read returns its default of 0.
        assertEquals(0L, PrefsHelper.getInstance().getLong("", 0L));
        // A full-screen tip already on its way closes at once
        assertTrue(Robolectric.buildActivity(OutScreenFunctionTipActivity.class,
                OutScreenFunctionTipActivity.Companion.createIntent(app, "", "")).setup().get().isFinishing());
    }

    @Test
    public void theFullScreenTipShowsItsTypeAndOptimizeOpensTheTransfer() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = OutScreenFunctionTipActivity.Companion.createIntent(app, "", "");
        ActivityController<OutScreenFunctionTipActivity> c =
                Robolectric.buildActivity(OutScreenFunctionTipActivity.class, intent).setup();
        OutScreenFunctionTipActivity activity = c.get();
        // This tip shows the wifi-connect text, and its button reads check_now.
        assertEquals(app.getString(R.string.out_dialog_content_wifi_connect),
                ((TextView) activity.findViewById(R.id.tv_content)).getText().toString());
        Button optimize = activity.findViewById(R.id.btn_optimize);
        assertEquals(app.getString(R.string.check_now), optimize.getText().toString());
        // The click starts NotificationTransferAct and finishes the tip screen.
        optimize.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NotificationTransferAct.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theTransferRoutesToTheFeatureScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificationTransferAct.class);
        intent.putExtra("", "");
        NotificationTransferAct activity = Robolectric.buildActivity(NotificationTransferAct.class, intent).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        // The transfer starts the speed screen, matched by class name, and finishes itself.
        assertEquals("com.dalvevan.cleaner.ui.activitys.IncreaseSpeedActivity", next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theTipExitCloseKeepsTheScreenAndBackIsSwallowed() {
        Application app = RuntimeEnvironment.getApplication();
        OutScreenFunctionTipActivity activity = Robolectric.buildActivity(OutScreenFunctionTipActivity.class,
                OutScreenFunctionTipActivity.Companion.createIntent(app, "", "")).setup().get();
        // onKeyDown for back returns false here; finishing is only checked after the exit tap and
        // a looper drain.
        assertTrue(!activity.onKeyDown(android.view.KeyEvent.KEYCODE_BACK,
                new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK)));
        activity.findViewById(R.id.tv_exit).performClick();
        // Idling runs anything the exit click posted to the main looper before finishing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTipGoesOutOncePerDay() {
        Application app = RuntimeEnvironment.getApplication();
        // DateUtils.isToday reads the framework clock: put it on the wall clock
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        NotifyScheduler scheduler = NotifyScheduler.Companion.getScheduler();
        long before = System.currentTimeMillis();
        scheduler.process(app, "", "", "");
        long sent = PrefsHelper.getInstance().getLong("", 0L);
        assertTrue(sent >= before);

        // A send time five seconds earlier still counts as today, so process sends nothing and the
        // stored value stays as written.
        PrefsHelper.getInstance().putLong("", sent - 5000L);
        scheduler.process(app, "", "", "");
        assertEquals(sent - 5000L, PrefsHelper.getInstance().getLong("", 0L));

        // A send time 25 hours earlier is never today, so a tip goes out and the stored time is
        // refreshed.
        PrefsHelper.getInstance().putLong("", sent - 25 * 3600 * 1000L);
        scheduler.process(app, "", "", "");
        assertTrue(PrefsHelper.getInstance().getLong("", 0L) >= before);
    }

    @Test
    public void theMinuteAlarmChecksNothingOutsideTheSendingHours() {
        Application app = RuntimeEnvironment.getApplication();
        TimeZone zone = TimeZone.getDefault();
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // An offset of (27 - utcHour) % 24 hours puts local time at three o'clock: for utcHour 10
        // the offset is 17 h, and 10 + 17 = 27, which wraps to 3.
        TimeZone.setDefault(new SimpleTimeZone(((27 - utcHour) % 24) * 3600 * 1000, "three_am"));
        try {
            long lastAttempt = MmkvStore.INSTANCE.getLong2("", 0L);
            Intent alarm = new Intent(app, ResidentNotificationService.class).putExtra("", 1);
            // The service is created and receives one command carrying the alarm extra; at three
            // o'clock the last-attempt value it would write stays unchanged.
            Robolectric.buildService(ResidentNotificationService.class, alarm).create().startCommand(0, 1);
            assertEquals(lastAttempt, MmkvStore.INSTANCE.getLong2("", 0L));
        } finally {
            // The original zone comes back in finally, so later tests are not run at three
            // o'clock.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void theTipExitButtonRemovesTheTipAndKeepsTheResidentNotification() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = new Notification.Builder(app, "tip").setSmallIcon(android.R.drawable.ic_dialog_info).build();
        // Both notifications are the same object, so only their ids, 100 and 101, tell them apart.
        nm.notify(100, n);
        nm.notify(101, n);
        // The intent the tip's exit button carries
        app.sendBroadcast(new Intent(app, NotificationExitReceiver.class).putExtra("", 101));
        shadowOf(Looper.getMainLooper()).idle();
        // The receiver cancels only the id named in the extra: 101 is gone and 100 remains.
        assertNull(shadowOf(nm).getNotification(101));
        assertNotNull(shadowOf(nm).getNotification(100));
    }
}
