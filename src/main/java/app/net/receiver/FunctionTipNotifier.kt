/*
 * Builds and posts a single custom tip notification for one of several device-maintenance
 * features, and registers the three silent notification channels it relies on. showTip picks the
 * title, body, button label and icon from type and from, then fills a RemoteViews layout. It wires
 * the tap, action and dismiss targets through the PendingIntent helpers below, clears the app's
 * earlier notifications and posts the tip under id 101 on the alert channel.
 * createNotificationChannels must have run on Android 8.0 or later before showTip, because the
 * builder names the alert channel. pickDayMessage and daysSince turn a stored timestamp into an
 * optional day-count wording for three of the tip bodies.
 */
package app.net.receiver

import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import app.cleaner.core.DrawableRes
import app.cleaner.core.IdRes
import app.cleaner.core.LayoutRes
import app.referrer.StringResources
import app.referrer.Strings
import app.popup.frequency.PrefsHelper
import app.popup.frequency.TimeStore
import app.util.LogUtils
import com.dalvevan.cleaner.notification.NotificationExitReceiver
import com.dalvevan.cleaner.notification.NotificationTransferAct
import com.dalvevan.cleaner.notification.OutScreenFunctionTipActivity
import java.util.Random
import androidx.core.app.NotificationCompat

object FunctionTipNotifier {

    /**
     * Channel ids and names are exposed as plain static fields for Java callers; within this
     * object showTip posts only to the alert id, and the main and background ids are only
     * registered by createNotificationChannels.
     */
    @JvmField
    val channelIdMain: String = Strings.decode("")
    @JvmField
    val channelIdAlert: String = Strings.decode("")
    @JvmField
    val channelIdBackground: String = Strings.decode("")
    @JvmField
    val channelNameMain: String = Strings.decode("")
    @JvmField
    val channelNameAlert: String = Strings.decode("")
    @JvmField
    val channelNameBackground: String = Strings.decode("")

    @JvmField
    val logTag = FunctionTipNotifier::class.simpleName

    /**
     * notiMode 2 selects the small layout, the small icons and the later label for the dismiss
     * text; notiMode 1 also attaches a full-screen intent; any other value gets the regular layout
     * with no full-screen intent.
     */
    @JvmStatic
    fun showTip(context: Context, type: String, from: String, notiMode: Int) {
        LogUtils.debug(logTag, Strings.decode("") + type + Strings.decode("")
                + from)
        val contentView = RemoteViews(context.packageName,
                if (notiMode == 2) LayoutRes.notification_function_tip_small else LayoutRes.notification_function_tip)

        // These defaults survive when type matches no branch, so such a tip shows empty title,
        // body and button text with the clean icon.
        var title: String = ""
        var content: String = ""
        var actionButtonText: String = ""
        var iconRes: Int = if (notiMode == 2) DrawableRes.ic_notification_clean_small else DrawableRes.ic_notification_clean
        val cancelTextRes: Int = if (notiMode == 2) StringResources.later else StringResources.no
        // Branch keys are compared in order and the first equal one wins; in the clean, wifi and
        // battery cases the from value then chooses the body text.
        when (type) {

            Strings.decode("") -> {
                title = context.getString(StringResources.notification_privacy)
                content = context.getString(StringResources.out_dialog_content_privacy)
                actionButtonText = context.getString(StringResources.clean_capital)
                iconRes = if (notiMode == 2) DrawableRes.ic_notification_privacy_small else DrawableRes.ic_notification_privacy

            }
            Strings.decode("") -> {
                title = context.getString(StringResources.notification_clean)
                when (from) {
                    Strings.decode("") -> {
                        content = context.getString(StringResources.out_dialog_content_install)
                        actionButtonText = context.getString(StringResources.clean_capital)
                    }
                    Strings.decode("") -> {
                        content = context.getString(StringResources.out_dialog_content_uninstall)
                        actionButtonText = context.getString(StringResources.clean_capital)
                    }
                    else -> {
                        val timeStore = TimeStore.getInstance()
                        // The clean body may name the days since the stored cpu time; for example,
                        // a time 3 days old yields either the plain text or the day text filled
                        // with 3.
                        content = pickDayMessage(context, timeStore.cpuTime, StringResources.out_dialog_content_clean, StringResources.out_dialog_content_clean_day)
                        actionButtonText = context.getString(StringResources.clean_capital)
                    }
                }
            }
            Strings.decode("") -> {
                title = context.getString(StringResources.notification_cooler)
                content = context.getString(StringResources.out_dialog_content_cooler)
                actionButtonText = context.getString(StringResources.cool_down)
                iconRes = if (notiMode == 2) DrawableRes.ic_notification_cooler_small else DrawableRes.ic_notification_cooler

            }
            Strings.decode("") -> {
                title = context.getString(StringResources.notification_security)
                val timeStore = TimeStore.getInstance()
                content = pickDayMessage(context, timeStore.appTime, StringResources.out_dialog_content_security, StringResources.out_dialog_content_security_day)
                actionButtonText = context.getString(StringResources.check_now)
                iconRes = if (notiMode == 2) DrawableRes.ic_notification_security_small else DrawableRes.ic_notification_security

            }
            Strings.decode("") -> {
                title = context.getString(StringResources.notification_wifi)
                when (from) {
                    Strings.decode("") -> {
                        content = context.getString(StringResources.out_dialog_content_wifi_connect)
                    }
                    else -> {
                        content = context.getString(StringResources.out_dialog_content_wifi)
                    }
                }
                actionButtonText = context.getString(StringResources.check_now)
                iconRes = if (notiMode == 2) DrawableRes.ic_notification_wifi_small else DrawableRes.ic_notification_wifi

            }
            Strings.decode("") -> {
                title = context.getString(StringResources.notification_boost)
                val timeStore = TimeStore.getInstance()
                content = pickDayMessage(context, timeStore.batteryTime, StringResources.out_dialog_content_boost, StringResources.out_dialog_content_boost_day)
                actionButtonText = context.getString(StringResources.boost)
                iconRes = if (notiMode == 2) DrawableRes.ic_notification_boost_small else DrawableRes.ic_notification_boost

            }
            Strings.decode("") -> {
                title = context.getString(StringResources.notification_battery)
                if (from == Strings.decode("")) {
                    content = context.getString(StringResources.out_dialog_content_battery)
                } else {
                    content = context.getString(StringResources.out_dialog_content_save_battery)
                }
                actionButtonText = context.getString(StringResources.optimize)
                iconRes = if (notiMode == 2) DrawableRes.ic_notification_battery_small else DrawableRes.ic_notification_battery

            }
        }

        contentView.setImageViewResource(IdRes.iv_tip, iconRes)
        contentView.setTextViewText(IdRes.tv_content, content)
        contentView.setTextViewText(IdRes.btn_optimize, actionButtonText)
        contentView.setTextViewText(IdRes.tv_exit, context.getString(cancelTextRes))
        // Both the whole row and the action button open the same transfer activity, and each call
        // rebuilds it with request code 101 and FLAG_UPDATE_CURRENT, so the newest type and from
        // overwrite the extras of an earlier tip.
        contentView.setOnClickPendingIntent(IdRes.rl_root, getTransferIntent(context, type, from))
        contentView.setOnClickPendingIntent(IdRes.btn_optimize, getTransferIntent(context, type, from))

        val intent2 = Intent(context, NotificationExitReceiver::class.java)
        // The 101 here matches the id later passed to notify.
        intent2.putExtra(Strings.decode(""), 101)
        val cancelPending = PendingIntent.getBroadcast(context, 102, intent2, PendingIntent.FLAG_UPDATE_CURRENT)
        contentView.setOnClickPendingIntent(IdRes.tv_exit, cancelPending)

        var nm: NotificationManager? = null
        // A failed lookup or a result that is not a NotificationManager leaves nm null, so
        // cancelAll and notify are both skipped and no tip appears, with no error raised.
        val mgr = context.getSystemService(Strings.decode(""))
        if (mgr is NotificationManager) {
            nm = mgr
        }
        try {
            // Removes every notification this app has posted, so the new tip replaces them instead
            // of stacking beside them.
            nm?.cancelAll()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The alert channel is registered with high importance, and PRIORITY_HIGH covers releases
        // before 8.0, letting the tip appear as heads-up; on 8.0 and later the channel must
        // already exist or the notification is not shown.
        val builder = NotificationCompat.Builder(context, channelIdAlert)
        builder.setSmallIcon(DrawableRes.ic_notification_status_bar)
        builder.setContentTitle(title)
        builder.setCustomContentView(contentView)
        // One RemoteViews instance serves the collapsed, expanded and heads-up forms, so they all
        // look the same.
        builder.setCustomBigContentView(contentView)
        builder.setCustomHeadsUpContentView(contentView)
        builder.setContentText(content)
        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        // The full-screen intent can launch the tip activity directly when the screen is off,
        // instead of only posting a heads-up.
        if (notiMode == 1) {
            builder.setFullScreenIntent(getTipActivityIntent(context, type, from), true)
        }
        val notification = builder.build()
        nm?.notify(101, notification)
        // Only for one from value is the posting time saved, after the notify call; prepare is
        // called before putLong.
        if (from == Strings.decode("")) {
            val prefsHelper = PrefsHelper
            prefsHelper.prepare()
            prefsHelper.putLong(Strings.decode(""), System.currentTimeMillis())
        }
        // Dispatch happens after the notification is posted, or skipped when nm is null.
        NotificationRouter.dispatchTertiary(type, from)

    }

    /**
     * Request code 103 keeps this PendingIntent apart from the transfer (101) and dismiss
     * broadcast (102); a null context throws at the non-null assertion, and a null type or from is
     * sent as an empty string.
     */
    fun getTipActivityIntent(context: Context?, type: String?, from: String?): PendingIntent {
        val intent = OutScreenFunctionTipActivity.createIntent(context!!, type ?: "", from ?: "")
        val pendingIntent = PendingIntent.getActivity(context, 103, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        return pendingIntent
    }

    /**
     * Unlike getTipActivityIntent, a null type or from is stored as a null extra rather than an
     * empty string.
     */
    fun getTransferIntent(context: Context?, type: String?, from: String?): PendingIntent {
        val transferIntent = Intent(context, NotificationTransferAct::class.java)
        transferIntent.putExtra(Strings.decode(""), Strings.decode(""))
        transferIntent.putExtra(Strings.decode(""), 101)
        transferIntent.putExtra(Strings.decode(""), type)
        transferIntent.putExtra(Strings.decode(""), from)
        val pendingIntent = PendingIntent.getActivity(context, 101, transferIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        return pendingIntent
    }

    @JvmStatic
    @TargetApi(Build.VERSION_CODES.O)
    fun createNotificationChannels(context: Context) {
        val notificationManager = (context.getSystemService(Strings.decode(""))
                ?: throw NullPointerException(Strings.decode(""))) as NotificationManager
        val channelMain = NotificationChannel(channelIdMain, channelNameMain, NotificationManager.IMPORTANCE_DEFAULT)
        val channelAlert = NotificationChannel(channelIdAlert, channelNameAlert, NotificationManager.IMPORTANCE_HIGH)
        val channelBackground = NotificationChannel(channelIdBackground, channelNameBackground, NotificationManager.IMPORTANCE_DEFAULT)

        val desMain = Strings.decode("")
        val desAlert = Strings.decode("")
        val desBackground = Strings.decode("")

        // All three channels are silenced, with no sound, lights or vibration; the alert channel
        // still keeps high importance, so it can peek on screen quietly.
        channelMain.setSound(null, null)
        channelMain.enableLights(false)
        channelMain.enableVibration(false)
        channelMain.setVibrationPattern(LongArray(0))
        channelMain.description = desMain


        channelAlert.setSound(null, null)
        channelAlert.enableLights(false)
        channelAlert.enableVibration(false)
        channelAlert.setVibrationPattern(LongArray(0))
        channelAlert.description = desAlert

        channelBackground.setSound(null, null)
        channelBackground.enableLights(false)
        channelBackground.enableVibration(false)
        channelBackground.setVibrationPattern(LongArray(0))
        channelBackground.description = desBackground

        // Creating a channel whose id already exists does not change its importance or sound, so
        // these settings apply only the first time, or after the channel has been deleted.
        notificationManager.createNotificationChannel(channelMain)
        notificationManager.createNotificationChannel(channelAlert)
        notificationManager.createNotificationChannel(channelBackground)
    }

    // From two days on, randomly picks the plain message or the one naming the day count (capped at 7)
    @JvmStatic
    fun pickDayMessage(context: Context, date: Long, nullDayRes: Int, oneDayRes: Int): String {
        var message = context.getString(nullDayRes)
        val dayInterval = daysSince(date)
        if (dayInterval >= 2) {
            // Caps the count at 7, so a timestamp 10 days old still shows 7 in the day text.
            val dayIntervalReal = if (dayInterval > 7) 7 else dayInterval
            val dayMessage = context.getString(oneDayRes, dayIntervalReal)
            val defaultStrArr = arrayOf(message, dayMessage)
            // Each of the two texts has an equal chance; below two days only the plain text is
            // ever returned.
            message = defaultStrArr[Random().nextInt(defaultStrArr.size)]
        }
        return message
    }

    // Whole days since a 13-digit millisecond timestamp; 0 for any other value
    fun daysSince(wholeDate: Long): Int {
        var result = 0
        // Only 13-digit values count, which covers millisecond timestamps from 1000000000000
        // through 9999999999999; zero, negatives and second-based times give 0.
        if (wholeDate > 0 && wholeDate.toString().length == 13) {
            // Integer division truncates, so 47 hours is 1 day and 48 hours is 2; a timestamp in
            // the future gives a negative count, which pickDayMessage treats as under two days.
            result = ((System.currentTimeMillis() - wholeDate) / (24 * 60 * 60 * 1000)).toInt()
        }
        return result
    }
}
