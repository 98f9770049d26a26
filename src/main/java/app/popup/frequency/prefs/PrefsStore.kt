/*
 * Holds keys and typed accessors for persisted values: counters, install and last-shown times,
 * session start, daily count and a few tuning numbers. Every accessor goes through prefs, which
 * resolves PrefsHelper through PrefsProvider on first use and reuses it afterwards. Getters return
 * fixed defaults when a key is unset. The default* fields and cooldownSeconds are plain in-memory
 * fields that are never persisted.
 */
package app.popup.frequency.prefs

import app.referrer.Strings
import app.popup.frequency.PrefsHelper

object PrefsStore {
    /**
     * The default lazy mode is synchronized, so threads that first touch prefs at the same time
     * still resolve PrefsHelper once.
     */
    private val prefsLazy = lazy(PrefsProvider)

    val counterKey1 = Strings.decode("")
    val counterKey2 = Strings.decode("")
    val counterKey3 = Strings.decode("")
    val counterKey4 = Strings.decode("")
    val counterKey5 = Strings.decode("")
    val counterKey6 = Strings.decode("")
    val counterKey7 = Strings.decode("")
    val counterKey8 = Strings.decode("")
    val counterKey9 = Strings.decode("")
    val counterKey10 = Strings.decode("")
    val counterKey11 = Strings.decode("")
    val counterKey12 = Strings.decode("")
    val counterKey13 = Strings.decode("")
    val counterKey14 = Strings.decode("")
    val counterKey15 = Strings.decode("")
    val counterKey16 = Strings.decode("")
    val counterKey17 = Strings.decode("")
    val counterKey18 = Strings.decode("")
    val counterKey19 = Strings.decode("")
    val counterKey20 = Strings.decode("")
    val counterKey21 = Strings.decode("")
    val counterKey22 = Strings.decode("")
    val counterKey23 = Strings.decode("")
    val counterKey24 = Strings.decode("")
    val counterKey25 = Strings.decode("")
    val counterKey26 = Strings.decode("")
    val counterKey27 = Strings.decode("")
    val counterKey28 = Strings.decode("")
    val counterKey29 = Strings.decode("")
    val counterKey30 = Strings.decode("")
    val counterKey31 = Strings.decode("")
    val counterKey32 = Strings.decode("")
    val installTimeKey = Strings.decode("")
    val lastShownKey = Strings.decode("")
    val sessionStartKey = Strings.decode("")
    val counterKey33 = Strings.decode("")
    val counterKey34 = Strings.decode("")
    val counterKey35 = Strings.decode("")
    val offsetKey = Strings.decode("")
    val maxCountKey = Strings.decode("")
    val delayKey = Strings.decode("")
    val dailyCountKey = Strings.decode("")
    val counterKey36 = Strings.decode("")
    val counterKey37 = Strings.decode("")
    val counterKey38 = Strings.decode("")

    val TAG: String = PrefsStore::class.java.simpleName

    /**
     * These are mutable in-memory values. Changes last only for the process lifetime, and none of
     * the accessors below reads them.
     */
    var defaultFlag1 = 1
    var defaultFlag2 = 1
    var defaultFlag3 = 1
    var defaultFlag4 = 1
    var defaultLimit1 = 10
    var defaultLimit2 = 10
    var defaultLimit3 = 10
    var defaultLimit4 = 10
    var defaultLimit5 = 20
    var defaultLimit6 = 20
    var defaultLimit7 = 20
    var defaultLimit8 = 20
    var defaultLimit9 = 20
    var cooldownSeconds = 120

    // Counter increment logic
    fun incrementCounter(key: String) {
        // Only 14 of the counter keys are handled here. Each adds 1 to its stored value and treats
        // an unset key as 0, so the first call stores 1. Any other key, including the remaining
        // counter keys, is ignored without error.
        when (key) {
            counterKey13 -> prefs.putInt(counterKey13, prefs.getInt(counterKey13, 0) + 1)
            counterKey5 -> prefs.putInt(counterKey5, prefs.getInt(counterKey5, 0) + 1)
            counterKey19 -> prefs.putInt(counterKey19, prefs.getInt(counterKey19, 0) + 1)
            counterKey21 -> prefs.putInt(counterKey21, prefs.getInt(counterKey21, 0) + 1)
            counterKey23 -> prefs.putInt(counterKey23, prefs.getInt(counterKey23, 0) + 1)
            counterKey3 -> prefs.putInt(counterKey3, prefs.getInt(counterKey3, 0) + 1)
            counterKey7 -> prefs.putInt(counterKey7, prefs.getInt(counterKey7, 0) + 1)
            counterKey25 -> prefs.putInt(counterKey25, prefs.getInt(counterKey25, 0) + 1)
            counterKey9 -> prefs.putInt(counterKey9, prefs.getInt(counterKey9, 0) + 1)
            counterKey11 -> prefs.putInt(counterKey11, prefs.getInt(counterKey11, 0) + 1)
            counterKey17 -> prefs.putInt(counterKey17, prefs.getInt(counterKey17, 0) + 1)
            counterKey27 -> prefs.putInt(counterKey27, prefs.getInt(counterKey27, 0) + 1)
            counterKey15 -> prefs.putInt(counterKey15, prefs.getInt(counterKey15, 0) + 1)
            counterKey1 -> prefs.putInt(counterKey1, prefs.getInt(counterKey1, 0) + 1)
            else -> {}
        }
    }

    /**
     * No accessor touches storage until this getter is first read.
     */
    val prefs: PrefsHelper get() = prefsLazy.value

    /**
     * Returns 0 when no install time has been stored. Nothing in this object writes this value.
     */
    val installTime: Long
        get() = prefs.getLong(installTimeKey, 0L)

    /**
     * The setter writes the value straight through, with no checks.
     */
    var lastShownTime: Long
        get() = prefs.getLong(lastShownKey, 0L)
        set(value) {
            prefs.putLong(lastShownKey, value)
        }

    /**
     * Returns 0 until a session start is stored.
     */
    var sessionStart: Long
        get() = prefs.getLong(sessionStartKey, 0L)
        set(value) {
            prefs.putLong(sessionStartKey, value)
        }

    /**
     * Returns the raw stored value. Unlike PopupLimiter.getDailyCount, it does not zero the value
     * when a new day begins.
     */
    var dailyCount: Int
        get() = prefs.getInt(dailyCountKey, 0)
        set(value) {
            prefs.putInt(dailyCountKey, value)
        }

    /**
     * When the key is unset, offset defaults to 0, maxCount to 10 and delayMs to 2000.
     */
    val offset: Int
        get() = prefs.getInt(offsetKey, 0)

    val maxCount: Int
        get() = prefs.getInt(maxCountKey, 10)

    val delayMs: Int
        get() = prefs.getInt(delayKey, 2000)
}
