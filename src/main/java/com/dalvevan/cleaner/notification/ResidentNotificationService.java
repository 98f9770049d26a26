/*
 * Keeps an ongoing notification with four tappable shortcuts on screen by running as a foreground
 * service, and wakes itself about once a minute through AlarmManager. onCreate and onStartCommand
 * get the notification from buildNotification, which fills a RemoteViews layout and wires each
 * shortcut to a PendingIntent from pendingIntentFor. They then promote the service under id 100.
 * scheduleAlarm points each alarm back at this service with an int type extra, so every alarm
 * re-enters onStartCommand, and a type 1 tick schedules the next one. The static
 * residentNotification is reused across these calls and is posted again after destruction.
 */
package com.dalvevan.cleaner.notification;

import app.cleaner.core.R;
import app.ids.StringDecoder;
import app.net.receiver.NotifyScheduler;
import reporting.timer.UsageReporter;
import app.referrer.core.util.LanguageConfig;
import app.util.LogUtils;
import app.language.support.util.LanguageUtils;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.dalvevan.cleaner.ui.activitys.MainActivity;
import com.special.base.application.BaseApplication;

public class ResidentNotificationService extends Service {

    /**
     * pendingIntentFor compares these keys with equals to choose the request code and extras.
     * CONTAINER_ACTION has no branch of its own, so it reaches the MainActivity branch whenever
     * its value differs from the other four.
     */
    public static final String CONTAINER_ACTION = StringDecoder.decode("");
    public static final String CLEAN_ACTION = StringDecoder.decode("");
    public static final String BOOST_ACTION = StringDecoder.decode("");
    public static final String BATTERY_ACTION = StringDecoder.decode("");
    public static final String COOLER_ACTION = StringDecoder.decode("");
    public static final String TAG = ResidentNotificationService.class.getSimpleName();
    /**
     * Static, so one built notification is shared by onCreate, onStartCommand and onDestroy across
     * service instances. Null means building failed or has not run yet.
     */
    public static Notification residentNotification;

    @Override
    public IBinder onBind(final Intent intent) {
        return null;
    }

    @Override
    public void attachBaseContext(final Context newBase) {
        LogUtils.i(TAG, StringDecoder.decode("") + LanguageUtils.getAppLocale().getLanguage());
        LogUtils.i(TAG, StringDecoder.decode("") + LanguageUtils.getSystemLocale().getLanguage());
        // Only when the app does not follow the system language is the context wrapped, so
        // getResString in buildNotification(this) resolves the labels in the app's chosen locale.
        if (LanguageConfig.isFollowingSystem()) {
            super.attachBaseContext(newBase);
        } else {
            super.attachBaseContext(LanguageUtils.wrapContext(newBase));
        }
    }

    @Override
    public void onCreate() {
        LogUtils.d(TAG, StringDecoder.decode(""));
        super.onCreate();
        // If building returns null, startForeground is skipped here and the service stays in the
        // background until onStartCommand supplies a fallback.
        residentNotification = this.buildNotification(this);
        try {
            if (residentNotification != null) {
                // Id 100 is shared with onStartCommand and with onDestroy's notify, so all three
                // replace the same notification entry rather than adding new ones.
                this.startForeground(100, residentNotification);
            }
        } catch (final NullPointerException e) {
            e.printStackTrace();
        }
        // Clearing any pending type 1 alarm first means the first tick after creation comes 60000
        // ms from now, whatever was scheduled before.
        cancelAlarm(1);
        this.scheduleAlarm(1, 60 * 1000);
    }

    @Override
    public void onDestroy() {
        LogUtils.d(TAG, StringDecoder.decode(""));
        super.onDestroy();
        // stopForeground(true) removes the notification, so the following steps post it again
        // under id 100 as a plain ongoing notification that outlives the service.
        this.stopForeground(true);
        try {
            if (residentNotification == null) {
                residentNotification = this.buildNotification(this);
            }
            if (residentNotification != null) {
                final NotificationManager notificationManager = (NotificationManager) this.getSystemService(StringDecoder.decode(""));
                notificationManager.notify(100, residentNotification);
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        LogUtils.d(TAG, StringDecoder.decode(""));
        UsageReporter.report();
        // A sticky restart delivers a null intent
        final int alarmType = intent != null ? intent.getIntExtra(StringDecoder.decode(""), 0) : 0;
        LogUtils.d(TAG, StringDecoder.decode("") + alarmType);
        // Type 2 rebuilds the notification, type 1 is the periodic alarm that reschedules itself
        if (residentNotification == null || alarmType == 2) {
            residentNotification = this.buildNotification(this);
        }
        try {
            // Passing an empty Notification keeps startForeground called even when both builders
            // failed.
            this.startForeground(100, residentNotification != null ? residentNotification : new Notification());
        } catch (final NullPointerException e) {
            e.printStackTrace();
        }
        // Only type 1 ticks book the next alarm, so if a tick is never delivered, the chain stops
        // until onCreate schedules it again.
        if (alarmType == 1) {
            NotifyScheduler.Companion.getScheduler().checkAndSend(this.getApplicationContext());
            this.scheduleAlarm(1, 60 * 1000);
        }
        return START_STICKY;
    }

    public final Notification buildNotification(Context context) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_resident);
        remoteViews.setTextViewText(R.id.tv_clean, getResString(context, R.string.notification_clean));
        remoteViews.setTextViewText(R.id.tv_boost, getResString(context, R.string.notification_boost));
        remoteViews.setTextViewText(R.id.tv_battery, getResString(context, R.string.notification_battery));
        remoteViews.setTextViewText(R.id.tv_cooler, getResString(context, R.string.notification_cooler));
        // The container and each label get their own PendingIntent. A tap on a label uses that
        // label's intent, and a tap elsewhere in the layout uses the container's.
        remoteViews.setOnClickPendingIntent(R.id.remote_container, this.pendingIntentFor(context, CONTAINER_ACTION));
        remoteViews.setOnClickPendingIntent(R.id.tv_clean, this.pendingIntentFor(context, CLEAN_ACTION));
        remoteViews.setOnClickPendingIntent(R.id.tv_boost, this.pendingIntentFor(context, BOOST_ACTION));
        remoteViews.setOnClickPendingIntent(R.id.tv_battery, this.pendingIntentFor(context, BATTERY_ACTION));
        remoteViews.setOnClickPendingIntent(R.id.tv_cooler, this.pendingIntentFor(context, COOLER_ACTION));
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, StringDecoder.decode(""));
        builder.setSmallIcon(R.drawable.ic_notification_status_bar, 0);
        builder.setOngoing(true);
        builder.setContent(remoteViews);
        builder.setGroup(StringDecoder.decode(""));
        // From Android O, importance comes from the channel id given to the builder, so priority
        // is set only on older versions.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
            //低于芬欧
            builder.setPriority(NotificationManager.IMPORTANCE_LOW);
        }
        Notification notification;
        // Only a NullPointerException triggers the fallback, and other exceptions propagate to the
        // caller. The fallback rebuilds with the platform builder using the same views, channel
        // and group. If that also throws, null is returned: onCreate then skips startForeground,
        // and onStartCommand uses an empty Notification.
        try {
            notification = builder.build();
        } catch (NullPointerException e) {
            e.printStackTrace();
            try {
                Notification.Builder builder2;
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    //芬欧
                    builder2 = new Notification.Builder(context, StringDecoder.decode(""));
                } else {
                    builder2 = new Notification.Builder(context);
                }
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
                    //低于芬欧
                    builder2.setPriority(NotificationManager.IMPORTANCE_LOW);
                }
                notification = builder2.setSmallIcon(R.drawable.ic_notification_status_bar, 0)
                        .setOngoing(true).setContent(remoteViews)
                        .setGroup(StringDecoder.decode("")).build();
            } catch (Exception ex) {
                ex.printStackTrace();
                notification = null;
            }
        }
        return notification;
    }

    public final String getResString(Context context, int res) {
        // Labels resolve through the given context, so their locale follows whichever context the
        // caller passes.
        return context.getResources().getString(res);
    }

    public final PendingIntent pendingIntentFor(final Context context, final String action) {
        // Intents to the same component that differ only in extras count as equal PendingIntents.
        // Distinct request codes 1 to 4 therefore keep FLAG_UPDATE_CURRENT from overwriting one
        // shortcut's extras with another's.
        Intent i = new Intent(context, NotificationTransferAct.class);
        i.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        i.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        final PendingIntent pendingIntent;
        if (action.equals(CLEAN_ACTION)) {
            i.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
            pendingIntent = PendingIntent.getActivity(context, 1, i, PendingIntent.FLAG_UPDATE_CURRENT);
        } else if (action.equals(BOOST_ACTION)) {
            i.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
            pendingIntent = PendingIntent.getActivity(context, 2, i, PendingIntent.FLAG_UPDATE_CURRENT);
        } else if (action.equals(BATTERY_ACTION)) {
            i.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
            pendingIntent = PendingIntent.getActivity(context, 3, i, PendingIntent.FLAG_UPDATE_CURRENT);
        } else if (action.equals(COOLER_ACTION)) {
            i.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
            pendingIntent = PendingIntent.getActivity(context, 4, i, PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            // Unmatched actions open MainActivity with request code 0 and carry none of the extras
            // put on i.
            pendingIntent = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return pendingIntent;
    }

    public final void scheduleAlarm(final int alarmType, final long delayMillis) {
        if (this.getApplicationContext() == null) {
            return;
        }
        LogUtils.d(TAG, StringDecoder.decode("") + alarmType + StringDecoder.decode("") + delayMillis);
        final Intent intent = new Intent(this.getApplicationContext(), ResidentNotificationService.class);
        intent.putExtra(StringDecoder.decode(""), alarmType);
        AlarmManager alarmManager = (AlarmManager) BaseApplication.getContext().getSystemService(StringDecoder.decode(""));
        // The request code equals alarmType, so type 1 and type 2 alarms are separate
        // PendingIntents. FLAG_CANCEL_CURRENT replaces any earlier one of the same type.
        PendingIntent pendingIntent = PendingIntent.getService(BaseApplication.getContext(), alarmType, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        // RTC_WAKEUP takes wall-clock time. A delay of 60000 gives a trigger at the current time
        // plus 60000 ms.
        final long triggerAt = System.currentTimeMillis() + delayMillis;
        try {
            // Android 6.0 and up uses an exact alarm that still fires in Doze, and 5.x uses
            // setAlarmClock with the same PendingIntent as the show intent. Below 4.4 nothing is
            // scheduled, and scheduling failures are only printed.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                //安卓6.0
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
            } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                //安卓5.0
                alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(triggerAt, pendingIntent), pendingIntent);
            } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                //安卓4.4
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same component, extra and request code as scheduleAlarm, so the PendingIntent
     * matches and cancel removes that type's alarm. The method is static, so it needs only the
     * application context and no service instance.
     */
    public static void cancelAlarm(final int alarmType) {
        if (BaseApplication.getContext() == null) {
            return;
        }
        LogUtils.d(TAG, StringDecoder.decode("") + alarmType);
        final Intent intent = new Intent(BaseApplication.getContext(), ResidentNotificationService.class);
        intent.putExtra(StringDecoder.decode(""), alarmType);
        AlarmManager alarmManager = (AlarmManager) BaseApplication.getContext().getSystemService(StringDecoder.decode(""));
        PendingIntent pendingIntent = PendingIntent.getService(BaseApplication.getContext(), alarmType, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        if (alarmManager != null && pendingIntent != null) {
            alarmManager.cancel(pendingIntent);
        }
    }
}
