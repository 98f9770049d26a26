package com.dalvevan.cleaner.notification

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.net.receiver.NotificationRouter
import app.referrer.Strings

/** Opened by a notification button or a tip: routes to the feature screen of its type. */
class NotificationTransferAct : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val type = intent.getStringExtra(Strings.decode("")) ?: ""
        val from = intent.getStringExtra(Strings.decode("")) ?: ""
        val notificationId = intent.getIntExtra(Strings.decode(""), 0)
        if (notificationId != 0) {
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?)?.cancel(notificationId)
        }
        NotificationRouter.dispatchPrimary(type, from)
        val bundle = Bundle()
        when (type) {
            Strings.decode("") -> {
                bundle.putString(Strings.decode(""), Strings.decode(""))
                startTarget(SCREENS + "IncreaseSpeedActivity", bundle)
            }
            Strings.decode("") -> {
                bundle.putString(Strings.decode(""), Strings.decode(""))
                startTarget(SCREENS + "IncreaseSpeedActivity", bundle)
            }
            Strings.decode("") -> {
                bundle.putString(Strings.decode(""), Strings.decode(""))
                startTarget(SCREENS + "IncreaseSpeedActivity", bundle)
            }
            Strings.decode("") -> {
                bundle.putString(Strings.decode(""), Strings.decode(""))
                startTarget(SCREENS + "IncreaseSpeedActivity", bundle)
            }
            Strings.decode("") -> startTarget(SCREENS + "WiFiScanningActivity", bundle)
            Strings.decode("") -> startTarget(SCREENS + "VirusScanActivity", bundle)
            Strings.decode("") -> startTarget(SCREENS + "PrivacyCleanActivity", bundle)
            else -> startTarget(SCREENS + "MainActivity", null)
        }
        finish()
    }

    fun startTarget(activity: String, bundle: Bundle?) {
        val intent = Intent().setClassName(this, activity)
        if (bundle != null) intent.putExtras(bundle)
        startActivity(intent)
    }

    companion object {
        // The feature screens, named so this screen does not hold their classes.
        const val SCREENS = "com.dalvevan.cleaner.ui.activitys."
    }
}
