/*
 * Decides whether to show a tip notification, either for an incoming event or for the next entry
 * of a cloud-configured rotation, and reports each refusal as an analytics event through
 * broadcast. process handles pushed events: it checks the cloud on/off switch, the value from
 * resolveChannel, per-type staleness in TimeStore, a cloud minimum frequency and foreground state,
 * then routes to dispatch, sendIfDue or sendGated. checkAndSend runs the rotation: during daytime
 * hours it resets daily counters, picks the entry at a stored index, enforces that entry's minute
 * gate, maps its text to a type and hands off to sendWhenIdle. recordAttempt runs after a send and
 * after some skips; it stamps the time, bumps a counter in MMKV and clears the one-shot warned
 * flags. One shared instance is reached through the companion scheduler property or
 * Instances.instance.
 */
package app.net.receiver

import android.app.KeyguardManager
import android.content.Context
import android.os.Bundle
import android.os.PowerManager
import android.text.TextUtils
import android.text.format.DateUtils
import app.analytics.FirebaseEventLogger
import app.cloud.config.CloudConfigManager
import app.popup.frequency.PrefsHelper
import app.popup.frequency.TimeStore
import app.referrer.Strings
import app.storage.mmkv.MmkvStore
import app.util.ActivityTracker
import app.util.DateUtils2
import app.util.LogUtils
import com.google.gson.Gson as WebsiteClickAction
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

class NotifyScheduler {
    private val tag = Strings.decode("")
    private val timestamps = longArrayOf()
    /**
     * Ten minutes in milliseconds (600000), used by sendIfDue as the cooldown after the last
     * stored popup time.
     */
    private val minIntervalMs = 10 * 60 * 1000

    /**
     * Lower bound, in minutes, that nextEntry applies to an entry's gate, so an entry configured
     * with 2 waits 5.
     */
    private val maxAttempts = 5
    private val gson = WebsiteClickAction()
    private var mode = 0

    var pendingList: ArrayList<Any> = ArrayList()
    private var lastJson: String = ""
    /**
     * Filled from cloud JSON by loadEntries and read by position using an index stored in MMKV.
     */
    private var entries: ArrayList<Entry> = ArrayList()

    /**
     * Latched by checkAndSend and sendWhenIdle so a repeated skip is broadcast only once;
     * recordAttempt clears all four.
     */
    private var warnedOffline = false
    private var warnedLimit = false
    private var warnedBlocked = false
    private var warnedQuiet = false

    /**
     * text is an action code passed to mapCode; count is the number of minutes that must pass
     * since the last attempt before the entry may send, and it is mutable because nextEntry raises
     * it.
     */
    internal class Entry(val text: String, var count: Int) {
        override fun toString(): String {
            return Strings.decode("") + text + Strings.decode("") + count + ""
        }
    }

    fun setMode(value: Int) {
        mode = value
    }

    /**
     * Each early return calls broadcast with a reason, pkg and type, so every refusal on this path
     * is sent as an analytics event.
     */
    fun process(context: Context, pkg: String, type: String, actionCategory: String) {
        LogUtils.debug(tag, Strings.decode("") + pkg + Strings.decode("") + type + Strings.decode("") + actionCategory)

        if (!isEnabled()) {
            LogUtils.debug(tag, Strings.decode(""))
            broadcast(Strings.decode(""), pkg, type)
            return
        }

        // The value 3 stops processing here; any other value is passed on as the notification
        // mode.
        val cooldownMin = resolveChannel()
        if (cooldownMin == 3) {
            LogUtils.debug(tag, Strings.decode(""))
            broadcast(Strings.decode(""), pkg, type)
            return
        }

        // For these two type codes the foreground check below is skipped; the gate is TimeStore
        // staleness plus a cloud frequency measured from a stored timestamp.
        if (type == Strings.decode("") || type == Strings.decode("")) {
            if (!TimeStore.getInstance().isStale(Strings.decode(""))) {
                LogUtils.debug(tag, Strings.decode(""))
                broadcast(Strings.decode(""), pkg, type)
                return
            }

            val ph = PrefsHelper
            ph.getInstance()
            val last = ph.getLong(Strings.decode(""), 0L)
            val freqSec = CloudConfigManager.getInstance().getInt(Strings.decode(""), 1)
            // Converts seconds to milliseconds: with the default of 1, a timestamp stored 400 ms
            // ago gives 400 < 1000, so the event is refused.
            val minFreqMs = freqSec * 1000

            LogUtils.debug(tag, Strings.decode("") + minFreqMs + Strings.decode(""))
            if (System.currentTimeMillis() - last < minFreqMs) {
                LogUtils.debug(tag, Strings.decode(""))
                broadcast(Strings.decode(""), pkg, type)
                return
            }
            dispatch(context, pkg, type, cooldownMin)
            return
        }

        // All remaining types are refused while the app is in the foreground.
        if (ActivityTracker.isAppForeground()) {
            LogUtils.logVerbose(tag, Strings.decode(""))
            broadcast(Strings.decode(""), pkg, type)
            return
        }

        // A type that matches neither code ends here without a send or a broadcast.
        if (type == Strings.decode("")) {
            sendIfDue(context, actionCategory, cooldownMin)
        } else if (type == Strings.decode("")) {
            sendGated(context, pkg, type, cooldownMin)
        }
    }

    fun checkAndSend(context: Context) {
        LogUtils.debug(tag, Strings.decode(""))

        if (!isDaytime()) {
            LogUtils.debug(tag, Strings.decode(""))
            return
        }

        // Runs before the entry and timestamps are read, so a reset for a new day happens before
        // any of them are checked.
        resetIfNewDay()

        val current = nextEntry()
        LogUtils.debug(tag, Strings.decode("") + current)
        if (current == null) {
            LogUtils.debug(tag, Strings.decode(""))
            return
        }
        val action = current.text
        val gateMin = current.count

        val prev = MmkvStore.getLong2(Strings.decode(""), 0L)
        val elapsed = System.currentTimeMillis() - prev
        LogUtils.debug(tag, Strings.decode("") + action + Strings.decode("") + gateMin + Strings.decode("") + (elapsed / 60000))

        // A stored time of 0 means no attempt has been recorded, so the gate is skipped. With
        // gateMin 5 the window is 300000 ms, and an attempt stamped 2 minutes ago (120000 ms)
        // returns here.
        if (prev > 0L && elapsed < gateMin * 60 * 1000) {
            LogUtils.debug(tag, Strings.decode(""))
            return
        }

        val type = mapCode(action)
        LogUtils.debug(tag, Strings.decode("") + type)
        // An action code that mapCode does not know still counts as an attempt, which restarts the
        // gate timer and moves the counter on.
        if (TextUtils.isEmpty(type)) {
            LogUtils.debug(tag, Strings.decode(""))
            recordAttempt()
            return
        }

        if (!isEnabled()) {
            LogUtils.debug(tag, Strings.decode(""))
            // Reported once; later calls stay silent until recordAttempt clears the flag.
            if (!warnedOffline) {
                warnedOffline = true
                broadcast(Strings.decode(""), type, Strings.decode(""))
            }
            return
        }

        val cooldownMin = resolveChannel()
        if (cooldownMin == 3) {
            LogUtils.debug(tag, Strings.decode(""))
            if (!warnedLimit) {
                warnedLimit = true
                broadcast(Strings.decode(""), type, Strings.decode(""))
            }
            return
        }

        // Unlike the two checks above, a foreground skip is broadcast every time and is recorded
        // as an attempt.
        if (ActivityTracker.isAppForeground()) {
            LogUtils.logVerbose(tag, Strings.decode(""))
            broadcast(Strings.decode(""), type, Strings.decode(""))
            recordAttempt()
            return
        }

        sendWhenIdle(context, cooldownMin, type)
    }

    /**
     * Reads a Gson list from preferences, appends the item only if it is absent, and writes the
     * list back; an empty stored string starts a new list, and a duplicate leaves storage
     * unchanged.
     */
    fun addToHistory(item: String) {
        LogUtils.debug(tag, Strings.decode("") + item)
        val ph = PrefsHelper
        ph.getInstance()
        val historyJson = ph.getString(Strings.decode(""), "")
        var list: ArrayList<Any> = if (!TextUtils.isEmpty(historyJson)) {
            gson.fromJson(historyJson, StringListHolder().getType()) as ArrayList<Any>
        } else {
            ArrayList()
        }

        if (!list.contains(item)) {
            list.add(item)
            ph.getInstance()
            ph.putString(Strings.decode(""), gson.toJson(list))
            LogUtils.debug(tag, Strings.decode("") + item + Strings.decode(""))
        }
    }

    fun isDaytime(): Boolean {
        val now = Date()
        // The range 6..22 is inclusive, so every minute of hour 22 still counts as daytime.
        val hour = DateUtils2.getHourOfDay(now)
        // Sending is only allowed from 6:00 until 22:59.
        val allowed = hour in 6..22
        if (!allowed) {
            LogUtils.debug(tag, Strings.decode("") + hour)
        }
        return allowed
    }

    /**
     * Zeroes three ints and a boolean in MMKV only when a reset time is stored and falls on an
     * earlier day; a stored 0 means no reset time, so nothing is cleared.
     */
    fun resetIfNewDay() {
        val lastResetTime = MmkvStore.getLong2(Strings.decode(""), 0L)
        if (lastResetTime > 0L && !DateUtils.isToday(lastResetTime)) {
            LogUtils.debug(tag, Strings.decode(""))
            MmkvStore.encodeInt(Strings.decode(""), 0)
            MmkvStore.encodeInt(Strings.decode(""), 0)
            MmkvStore.encodeBoolean(Strings.decode(""), false)
            MmkvStore.encodeInt(Strings.decode(""), 0)
        }
    }

    /**
     * The time stamped here is what checkAndSend measures each entry's gate against.
     */
    fun recordAttempt() {
        MmkvStore.encodeLong(Strings.decode(""), System.currentTimeMillis())
        val currentCount = MmkvStore.getInt2(Strings.decode(""), 0)
        MmkvStore.encodeInt(Strings.decode(""), currentCount + 1)

        warnedOffline = false
        warnedLimit = false
        warnedQuiet = false
        warnedBlocked = false
    }

    fun setWarnedBlocked(value: Boolean) {
        warnedBlocked = value
    }

    fun dispatch(context: Context, action: String, notifyType: String, notifyMode: Int) {
        FunctionTipNotifier.showTip(context, action, notifyType, notifyMode)
    }

    /**
     * Final step of the rotation path: refuses types that TimeStore does not report as stale, and
     * applies extra rules when the screen is off or locked.
     */
    fun sendWhenIdle(context: Context, notifyMode: Int, notifyType: String) {
        LogUtils.debug(tag, Strings.decode(""))

        // A type that is not yet stale is broadcast, counted as an attempt and dropped.
        if (!isWhitelisted(notifyType)) {
            LogUtils.debug(tag, Strings.decode("") + notifyType + Strings.decode(""))
            broadcast(Strings.decode(""), notifyType, Strings.decode(""))
            recordAttempt()
            return
        }

        val screenDismissed = MmkvStore.getBoolean2(Strings.decode(""), false)
        val lastPopupTime = MmkvStore.getLong2(Strings.decode(""), 0L)
        LogUtils.debug(tag, Strings.decode("") + screenDismissed + Strings.decode("") + lastPopupTime)

        if (!isScreenActive(context)) {
            LogUtils.debug(tag, Strings.decode(""))
            // With the screen inactive, a send goes ahead only if a positive popup time is stored
            // and the dismissed flag is false; otherwise it is reported once and returns without
            // recording an attempt.
            if (lastPopupTime <= 0 || screenDismissed) {
                LogUtils.debug(tag, Strings.decode(""))
                if (!warnedBlocked) {
                    warnedBlocked = true
                    broadcast(Strings.decode(""), notifyType, Strings.decode(""))
                }
                return
            }
            LogUtils.debug(tag, Strings.decode(""))
            // Stores true before the screen-off send goes ahead.
            MmkvStore.encodeBoolean(Strings.decode(""), true)
        }

        LogUtils.debug(tag, Strings.decode("") + notifyType)
        recordAttempt()
        dispatch(context, notifyType, Strings.decode(""), notifyMode)
    }

    fun isEnabled(): Boolean {
        val enabled = CloudConfigManager.getInstance().getBoolean(Strings.decode(""), true)
        LogUtils.debug(tag, Strings.decode("") + enabled)
        return enabled
    }

    /**
     * A local preference chooses which of two cloud integers is returned; both default to 1, which
     * process and checkAndSend pass on as a mode rather than treating as a stop.
     */
    fun resolveChannel(): Int {
        PrefsHelper.getInstance()
        val allowFreq = PrefsHelper.getBoolean(Strings.decode(""), false)
        LogUtils.debug(tag, Strings.decode("") + allowFreq)

        val notifyMode = if (allowFreq) {
            CloudConfigManager.getInstance().getInt(Strings.decode(""), 1)
        } else {
            CloudConfigManager.getInstance().getInt(Strings.decode(""), 1)
        }
        LogUtils.debug(tag, Strings.decode("") + notifyMode)
        return notifyMode
    }

    fun isWhitelisted(notifyType: String): Boolean {
        return TimeStore.getInstance().isStale(notifyType)
    }

    /**
     * Returns null when the index is negative or past the end, which includes an empty list.
     */
    internal fun nextEntry(): Entry? {
        loadEntries()
        val size = entries.size
        val index = MmkvStore.getInt2(Strings.decode(""), 0)
        LogUtils.debug(tag, Strings.decode("") + size + Strings.decode("") + index)
        if (index < 0 || size <= index) {
            return null
        }

        val current = entries[index]
        // This raises the stored entry itself, so the raised value stays in entries for every
        // later call.
        if (current.count < maxAttempts) {
            current.count = maxAttempts
        }
        return entries[index]
    }

    /**
     * Parses only when the JSON is non-empty, entries is still empty and the JSON differs from the
     * last one seen; once entries holds items, later config changes are not read by this instance.
     */
    fun loadEntries() {
        val json = CloudConfigManager.getInstance().getString(Strings.decode(""), Strings.decode(""))
        if (!TextUtils.isEmpty(json) && entries.size == 0 && json != lastJson) {
            // Set before parsing, so if parsing fails the same JSON is not tried again; entries
            // added before the failing item stay in the list.
            lastJson = json
            try {
                val arr = JSONArray(json)
                for (i in 0 until arr.length()) {
                    // A non-object item throws a ClassCastException, which the catch below
                    // handles; missing fields give an empty string and 0 through optString and
                    // optInt.
                    val item = arr.get(i) as JSONObject
                    val text = item.optString(Strings.decode(""))
                    val count = item.optInt(Strings.decode(""))
                    entries.add(Entry(text, count))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        LogUtils.debug(tag, Strings.decode("") + entries)
    }

    /**
     * Unknown codes map to an empty string, which checkAndSend treats as a skip.
     */
    fun mapCode(c: String): String {
        return when (c) {
            Strings.decode("") -> Strings.decode("")
            Strings.decode("") -> Strings.decode("")
            Strings.decode("") -> Strings.decode("")
            Strings.decode("") -> Strings.decode("")
            Strings.decode("") -> Strings.decode("")
            Strings.decode("") -> Strings.decode("")
            Strings.decode("") -> Strings.decode("")
            else -> {
                ""
            }
        }
    }

    fun sendIfDue(context: Context, typeCode: String, notifyMode: Int) {
        // Removes every occurrence of one substring from the category before the checks below.
        val type = typeCode.replace(Strings.decode(""), "")
        LogUtils.debug(tag, Strings.decode("") + type)
        val ph = PrefsHelper
        ph.getInstance()
        val lastTime = ph.getLong(Strings.decode(""), 0L)
        // With lastTime stamped 4 minutes ago, 240000 < 600000, so the check below returns; a
        // lastTime of 0 never blocks.
        LogUtils.debug(tag, Strings.decode("") + lastTime + Strings.decode("") + (System.currentTimeMillis() - lastTime))

        // Skip when a popup was triggered inside the cooldown window.
        if (lastTime > 0 && System.currentTimeMillis() - lastTime < minIntervalMs) {
            LogUtils.debug(tag, Strings.decode(""))
            return
        }

        // Skip when the stored batch already contains this action type.
        val ph2 = PrefsHelper
        ph2.getInstance()
        val currentBatch = ph2.getString(Strings.decode(""), "")
        LogUtils.debug(tag, Strings.decode("") + currentBatch)
        // contains is a substring test, so a type that appears anywhere inside the stored batch
        // string counts as already present.
        if (currentBatch != null && currentBatch.contains(type)) {
            LogUtils.debug(tag, Strings.decode(""))
            return
        }

        // Skip the action that was triggered most recently.
        val ph3 = PrefsHelper
        ph3.getInstance()
        val lastAction = ph3.getString(Strings.decode(""), "")
        LogUtils.debug(tag, Strings.decode("") + lastAction)
        if (type == lastAction) {
            LogUtils.debug(tag, Strings.decode(""))
            return
        }

        LogUtils.debug(tag, Strings.decode(""))
        PrefsHelper.getInstance()
        // The type and the current time are written before dispatch, and the send always uses
        // fixed codes rather than the type itself.
        PrefsHelper.putString(Strings.decode(""), type)
        PrefsHelper.getInstance()
        PrefsHelper.putLong(Strings.decode(""), System.currentTimeMillis())
        dispatch(context, Strings.decode(""), Strings.decode(""), notifyMode)
    }

    // True when the screen is on and the keyguard does not restrict input.
    fun isScreenActive(context: Context): Boolean {
        val pm = context.getSystemService(Strings.decode("")) as PowerManager
        val isScreenOn = pm.isScreenOn
        val isInteractive = pm.isInteractive
        val km = context.getSystemService(Strings.decode("")) as KeyguardManager
        val isLocked = km.inKeyguardRestrictedInputMode()
        val keyguardLocked = km.isKeyguardLocked
        LogUtils.debug(tag, Strings.decode("") + isScreenOn + Strings.decode("") + isInteractive + Strings.decode("") + isLocked + Strings.decode("") + keyguardLocked)

        // isInteractive and isKeyguardLocked only feed the log line above and do not change the
        // result.
        if (isScreenOn && !isLocked) {
            return true
        }
        return false
    }

    /**
     * Maps the type, and for some types the mode, to an event name; an unmatched type yields an
     * empty name, and nothing is logged when reason is empty.
     */
    fun broadcast(reason: String, notifyType: String, notifyMode: String) {
        LogUtils.debug(tag, Strings.decode("") + reason + " " + notifyType + " " + notifyMode)

        val eventName = when (notifyType) {
            Strings.decode("") -> if (notifyMode == Strings.decode("")) Strings.decode("") else Strings.decode("")
            Strings.decode("") -> Strings.decode("")
            Strings.decode("") -> if (notifyMode == Strings.decode("")) Strings.decode("") else Strings.decode("")
            Strings.decode("") -> Strings.decode("")
            Strings.decode("") -> when (notifyMode) {
                Strings.decode("") -> Strings.decode("")
                Strings.decode("") -> Strings.decode("")
                else -> Strings.decode("")
            }
            Strings.decode("") -> Strings.decode("")
            Strings.decode("") -> Strings.decode("")
            else -> ""
        }

        if (!TextUtils.isEmpty(reason)) {
            val bundle = Bundle()
            bundle.putString(Strings.decode(""), eventName)
            FirebaseEventLogger.getInstance().logEvent(reason, bundle)
            LogUtils.debug(tag, Strings.decode("") + reason + Strings.decode("") + eventName)
        }
    }

    /**
     * Like the staleness branch in process, but keyed by the package rather than the type, and
     * without a frequency check.
     */
    fun sendGated(context: Context, pkg: String, type: String, notifyMode: Int) {
        if (!TimeStore.getInstance().isStale(pkg)) {
            LogUtils.debug(tag, Strings.decode(""))
            broadcast(Strings.decode(""), pkg, type)
            return
        }
        dispatch(context, pkg, type, notifyMode)
    }

    /**
     * The companion object is initialised when the holder class is first used, so only one
     * scheduler is created, under the JVM's class-initialisation guarantee.
     */
    private class SchedulerHolder {
        companion object {
            internal val holder: SchedulerHolder = SchedulerHolder()
            private val scheduler: NotifyScheduler = NotifyScheduler()
        }

        fun getScheduler(): NotifyScheduler {
            return scheduler
        }
    }

    companion object {
        val scheduler: NotifyScheduler
            get() = SchedulerHolder.holder.getScheduler()
    }

    object Instances {
        @JvmStatic
        val instance: NotifyScheduler
            get() = scheduler
    }
}
