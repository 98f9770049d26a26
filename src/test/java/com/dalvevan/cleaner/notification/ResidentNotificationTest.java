/*
 * Checks that starting the application starts the resident notification service, and that the
 * service goes foreground with an ongoing notification. It also checks that a notification
 * button's pending intent leads through the transfer activity to a feature screen. The first test
 * takes the start intent queued on the application's shadow and feeds it into a built service. The
 * second builds the service directly and asks it for the pending intent.
 */
package com.dalvevan.cleaner.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** The app's start starts the resident notification service; it posts the ongoing notification 100. */
@RunWith(RobolectricTestRunner.class)
public class ResidentNotificationTest {

    @Test
    public void theAppStartPostsTheOngoingNotificationWithItsButtons() {
        Application app = RuntimeEnvironment.getApplication();
        // getNextStartedService pops the intent queued while the test application was created, so
        // this passes only if the application starts the service during its own creation.
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull("the app's start starts the service", started);
        assertEquals(ResidentNotificationService.class.getName(), started.getComponent().getClassName());

        ServiceController<ResidentNotificationService> service =
                Robolectric.buildService(ResidentNotificationService.class, started).create().startCommand(0, 1);
        Notification shown = shadowOf(service.get()).getLastForegroundNotification();
        assertNotNull(shown);
        assertEquals(100, shadowOf(service.get()).getLastForegroundNotificationId());
        // FLAG_ONGOING_EVENT is one bit of flags, so it is masked rather than compared; a nonzero
        // result means the notification is ongoing.
        assertTrue((shown.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // A non-null contentView means the notification was built with a custom RemoteViews layout
        // rather than only the standard fields.
        assertNotNull(shown.contentView);
    }

    @Test
    public void aButtonOpensTheTransferScreenThatRoutesToItsFeature() throws Exception {
        ResidentNotificationService service = Robolectric.buildService(ResidentNotificationService.class).create().get();
        PendingIntent clean = service.pendingIntentFor(service, ResidentNotificationService.CLEAN_ACTION);
        // getSavedIntent returns the intent wrapped by the PendingIntent without sending it, so
        // its target can be checked and then reused to launch the activity.
        Intent transfer = shadowOf(clean).getSavedIntent();
        assertEquals(NotificationTransferAct.class.getName(), transfer.getComponent().getClassName());

        // setup() takes the activity through create, start and resume. The transfer activity must
        // start the feature screen and call finish within that lifecycle for the next checks to
        // pass.
        NotificationTransferAct act = Robolectric.buildActivity(NotificationTransferAct.class, transfer).setup().get();
        Intent feature = shadowOf(act).getNextStartedActivity();
        assertEquals("com.dalvevan.cleaner.ui.activitys.IncreaseSpeedActivity", feature.getComponent().getClassName());
        assertTrue(act.isFinishing());
    }
}
