/*
 * Sets up a broadcast receiver for cloud configuration and arms an exact wall-clock alarm that
 * later delivers a broadcast to that receiver's class. The constructor registers the receiver on
 * the application context and looks up the alarm service, so scheduleAlarm depends on construction
 * having finished. Each new instance registers one more receiver.
 */
package app.cloud.config;

import app.core.common.StringDecryptor;
import app.context.ContextHolder;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

import com.mobile.common.cloudconfig.CloudConfigReceiver;

public class CloudAlarmScheduler {
    public AlarmManager alarmManager;
    public static final String ACTION;
    public BroadcastReceiver receiver;

    public CloudAlarmScheduler() {
        receiver = new CloudConfigReceiver();
        final IntentFilter filters = new IntentFilter(StringDecryptor.decrypt(""));
        ContextHolder.Companion.getAppContext().registerReceiver(receiver, filters);
        alarmManager = (AlarmManager) ContextHolder.Companion.getAppContext().getSystemService(StringDecryptor.decrypt(""));
    }

    public void scheduleAlarm() {
        final Intent in = new Intent(ContextHolder.Companion.getAppContext(), CloudConfigReceiver.class);
        in.setPackage(ContextHolder.Companion.getAppContext().getPackageName());
        // With request code 0 and the update flag, each call reuses the same PendingIntent, so the
        // alarm manager replaces a pending alarm instead of adding another. The delay is 2 ×
        // 3,600,000 = 7,200,000 ms.
        in.setAction(ACTION);
        // 134217728 is PendingIntent.FLAG_UPDATE_CURRENT
        final PendingIntent pending = PendingIntent.getBroadcast(ContextHolder.Companion.getAppContext(), 0, in, 134217728);
        // RTC_WAKEUP alarm two hours from now
        this.alarmManager.setExact(0, System.currentTimeMillis() + 3600000 * 2L, pending);
    }

    static {
        // Resolved once at class load, so every Intent built by scheduleAlarm carries the same
        // action.
        ACTION = StringDecryptor.decrypt("");
    }
}
