/*
 * Turns a notification type, plus a position string in four of the five methods, into an analytics
 * event name and logs it through FirebaseEventLogger.logger. Each dispatch method does this on its
 * own in the same way. It picks a name with a when over decoded type constants, sometimes with a
 * nested when over pos, then skips logging if no name was chosen. The methods share no state, so
 * they can be called in any order.
 */
package app.net.receiver

import android.text.TextUtils
import app.analytics.FirebaseEventLogger
import app.referrer.Strings

object NotificationRouter {

    /**
     * Branches are tried top to bottom and the first equal one wins. A type that matches none
     * yields an empty name.
     */
    fun dispatchSingle(type: String) {
        val event = when (type) {
            Strings.decode("") -> Strings.decode("")
            Strings.decode("") -> Strings.decode("")
            Strings.decode("") -> Strings.decode("")
            Strings.decode("") -> Strings.decode("")
            else -> ""
        }
        // TextUtils.isEmpty treats the empty fallback as no event, so an unrecognized type logs
        // nothing instead of sending an empty event name.
        if (!TextUtils.isEmpty(event)) {
            FirebaseEventLogger.logger.logEvent(event)
        }
    }

    /**
     * Lookup has two levels. Three type branches also test pos, and their else still gives a named
     * event for any other position. The remaining type branches ignore pos entirely.
     */
    fun dispatchPrimary(type: String, pos: String) {
        val event = when (type) {
            // Any pos other than the one listed falls to the inner else, so this type always logs
            // one of two names.
            Strings.decode("") -> when (pos) {
                Strings.decode("") -> Strings.decode("")
                else -> Strings.decode("")
            }
            Strings.decode("") -> Strings.decode("")
            Strings.decode("") -> when (pos) {
                Strings.decode("") -> Strings.decode("")
                else -> Strings.decode("")
            }
            Strings.decode("") -> Strings.decode("")
            // This branch checks two positions before its fallback, so the type can produce one of
            // three event names.
            Strings.decode("") -> when (pos) {
                Strings.decode("") -> Strings.decode("")
                Strings.decode("") -> Strings.decode("")
                else -> Strings.decode("")
            }
            Strings.decode("") -> Strings.decode("")
            Strings.decode("") -> Strings.decode("")
            else -> ""
        }
        // Only an unmatched type reaches here with an empty name. A matched type always has a
        // name, because every nested when ends in an else.
        if (!TextUtils.isEmpty(event)) {
            FirebaseEventLogger.logger.logEvent(event)
        }
    }

    /**
     * Same two-level structure as dispatchPrimary, but with its own decoded constants for type,
     * pos and event names.
     */
    fun dispatchSecondary(type: String, pos: String) {
        val event = when (type) {
            Strings.decode("") -> when (pos) {
                Strings.decode("") -> Strings.decode("")
                else -> Strings.decode("")
            }
            Strings.decode("") -> Strings.decode("")
            Strings.decode("") -> when (pos) {
                Strings.decode("") -> Strings.decode("")
                else -> Strings.decode("")
            }
            Strings.decode("") -> Strings.decode("")
            Strings.decode("") -> when (pos) {
                Strings.decode("") -> Strings.decode("")
                Strings.decode("") -> Strings.decode("")
                else -> Strings.decode("")
            }
            Strings.decode("") -> Strings.decode("")
            Strings.decode("") -> Strings.decode("")
            else -> ""
        }
        if (!TextUtils.isEmpty(event)) {
            FirebaseEventLogger.logger.logEvent(event)
        }
    }

    /**
     * Same pattern again: pos matters only for the three type branches that nest a when.
     */
    fun dispatchTertiary(type: String, pos: String) {
        val event = when (type) {
            Strings.decode("") -> when (pos) {
                Strings.decode("") -> Strings.decode("")
                else -> Strings.decode("")
            }
            Strings.decode("") -> Strings.decode("")
            Strings.decode("") -> when (pos) {
                Strings.decode("") -> Strings.decode("")
                else -> Strings.decode("")
            }
            Strings.decode("") -> Strings.decode("")
            Strings.decode("") -> when (pos) {
                Strings.decode("") -> Strings.decode("")
                Strings.decode("") -> Strings.decode("")
                else -> Strings.decode("")
            }
            Strings.decode("") -> Strings.decode("")
            Strings.decode("") -> Strings.decode("")
            else -> ""
        }
        if (!TextUtils.isEmpty(event)) {
            FirebaseEventLogger.logger.logEvent(event)
        }
    }

    /**
     * Same pattern as the other dispatch methods. An unmatched type is the only case that logs
     * nothing.
     */
    fun dispatchQuaternary(type: String, pos: String) {
        val event = when (type) {
            Strings.decode("") -> when (pos) {
                Strings.decode("") -> Strings.decode("")
                else -> Strings.decode("")
            }
            Strings.decode("") -> Strings.decode("")
            Strings.decode("") -> when (pos) {
                Strings.decode("") -> Strings.decode("")
                else -> Strings.decode("")
            }
            Strings.decode("") -> Strings.decode("")
            Strings.decode("") -> when (pos) {
                Strings.decode("") -> Strings.decode("")
                Strings.decode("") -> Strings.decode("")
                else -> Strings.decode("")
            }
            Strings.decode("") -> Strings.decode("")
            Strings.decode("") -> Strings.decode("")
            else -> ""
        }
        if (!TextUtils.isEmpty(event)) {
            FirebaseEventLogger.logger.logEvent(event)
        }
    }
}
