package com.dalvevan.cleaner.notification

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.referrer.Strings

/** The tip's exit button: removes the notification whose id the intent carries. */
class NotificationExitReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val id = intent.getIntExtra(Strings.decode(""), 0)
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?)?.cancel(id)
    }
}
