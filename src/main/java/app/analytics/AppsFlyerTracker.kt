/*
 * Forwards named events to the AppsFlyer SDK through one lazily created shared instance. The
 * companion holds twenty-four event name constants, produced through StringDecryptor when the
 * companion initialises. It exposes the shared tracker both as a property and through a static
 * getInstance for Java callers. trackEvent drops empty names, writes the name to the log, and
 * sends only once ContextHolder.appContext has been set.
 */
package app.analytics

import android.text.TextUtils
import android.util.Log
import app.context.ContextHolder
import app.core.common.StringDecryptor
import com.appsflyer.AppsFlyerLib
import java.util.Objects

/**
 * AppsFlyer 事件跟踪器
 */
class AppsFlyerTracker {
    companion object {
        val eventName1 = StringDecryptor.decrypt("")
        val eventName2 = StringDecryptor.decrypt("")
        val eventName3 = StringDecryptor.decrypt("")
        val eventName4 = StringDecryptor.decrypt("")
        val eventName5 = StringDecryptor.decrypt("")
        val eventName6 = StringDecryptor.decrypt("")
        val eventName7 = StringDecryptor.decrypt("")
        val eventName8 = StringDecryptor.decrypt("")
        val eventName9 = StringDecryptor.decrypt("")
        val eventName10 = StringDecryptor.decrypt("")
        val eventName11 = StringDecryptor.decrypt("")
        val eventName12 = StringDecryptor.decrypt("")
        val eventName13 = StringDecryptor.decrypt("")
        val eventName14 = StringDecryptor.decrypt("")
        val eventName15 = StringDecryptor.decrypt("")
        val eventName16 = StringDecryptor.decrypt("")
        val eventName17 = StringDecryptor.decrypt("")
        val eventName18 = StringDecryptor.decrypt("")
        val eventName19 = StringDecryptor.decrypt("")
        val eventName20 = StringDecryptor.decrypt("")
        val eventName21 = StringDecryptor.decrypt("")
        val eventName22 = StringDecryptor.decrypt("")
        val eventName23 = StringDecryptor.decrypt("")
        val eventName24 = StringDecryptor.decrypt("")

        /**
         * The instance lives in the nested Holder object, which the JVM initialises on first
         * access, so creation is lazy and happens once.
         */
        val tracker: AppsFlyerTracker
            get() = Holder.tracker
        @JvmStatic fun getInstance() = tracker
    }


    /**
     * An empty name returns before anything is logged. A missing application context returns after
     * the log line, so such an event appears in Logcat but never reaches AppsFlyer. The values map
     * is passed to logEvent unchanged and may be null.
     */
    fun trackEvent(eventName: String, eventValues: Map<String, Objects?>?) {
        if (TextUtils.isEmpty(eventName)) return

        Log.d(StringDecryptor.decrypt(""), eventName)

        if (ContextHolder.appContext == null) return

        AppsFlyerLib.getInstance()
            .logEvent(ContextHolder.appContext!!, eventName, eventValues)
    }

    private object Holder {
        val tracker: AppsFlyerTracker = AppsFlyerTracker()
    }
}
