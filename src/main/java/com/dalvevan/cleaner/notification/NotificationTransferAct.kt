/*
 * Acts as a blank trampoline for notification taps. It reads a type, a source and a notification
 * id from the launching intent and removes that notification. It then reports type and source to
 * NotificationRouter, starts the feature screen chosen by type and finishes itself. The extra keys
 * and the type values compared are all produced by Strings.decode.
 */
package com.dalvevan.cleaner.notification

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.net.receiver.NotificationRouter
import app.referrer.Strings
import com.dalvevan.cleaner.ui.activitys.IncreaseSpeedActivity
import com.dalvevan.cleaner.ui.activitys.MainActivity
import com.dalvevan.cleaner.ui.activitys.PrivacyCleanActivity
import com.dalvevan.cleaner.ui.activitys.VirusScanActivity
import com.dalvevan.cleaner.ui.activitys.WiFiScanningActivity

/** Opened by a notification button or a tip: routes to the feature screen of its type. */
class NotificationTransferAct : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val type = intent.getStringExtra(Strings.decode("")) ?: ""
        val from = intent.getStringExtra(Strings.decode("")) ?: ""
        // Zero is getIntExtra's default, so an intent without an id cancels nothing.
        val notificationId = intent.getIntExtra(Strings.decode(""), 0)
        if (notificationId != 0) {
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?)?.cancel(notificationId)
        }
        // This report is made before any screen starts, and for every type, including one that
        // matches no branch.
        NotificationRouter.dispatchPrimary(type, from)
        val bundle = Bundle()
        // Branches are tried in order and the first decoded value equal to type wins; anything
        // unmatched opens MainActivity with no extras.
        when (type) {
            Strings.decode("") -> {
                bundle.putString(Strings.decode(""), Strings.decode(""))
                startTarget(IncreaseSpeedActivity::class.java, bundle)
            }
            Strings.decode("") -> {
                bundle.putString(Strings.decode(""), Strings.decode(""))
                startTarget(IncreaseSpeedActivity::class.java, bundle)
            }
            Strings.decode("") -> {
                bundle.putString(Strings.decode(""), Strings.decode(""))
                startTarget(IncreaseSpeedActivity::class.java, bundle)
            }
            Strings.decode("") -> {
                bundle.putString(Strings.decode(""), Strings.decode(""))
                startTarget(IncreaseSpeedActivity::class.java, bundle)
            }
            Strings.decode("") -> startTarget(WiFiScanningActivity::class.java, bundle)
            Strings.decode("") -> startTarget(VirusScanActivity::class.java, bundle)
            Strings.decode("") -> startTarget(PrivacyCleanActivity::class.java, bundle)
            else -> startTarget(MainActivity::class.java, null)
        }
        // Finishing right away keeps this content-less activity off the back stack under the
        // started screen.
        finish()
    }

    /**
     * A null bundle starts the target with a bare explicit intent.
     */
    fun startTarget(activity: Class<out Activity>, bundle: Bundle?) {
        val intent = Intent(this, activity)
        if (bundle != null) intent.putExtras(bundle)
        startActivity(intent)
    }
}
