/*
 * Sends events to Firebase Analytics after filtering them through ReportConfigLoader's allow list.
 * Both logEvent and the single-argument overload end in logEventWithContext on the shared
 * instance. That method picks a context, checks the allow list, rejects empty names and only then
 * logs to Firebase.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import app.context.ContextHolder
import app.core.common.StringDecryptor
import app.util.LogUtils
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseEventLogger {
    companion object {
        val TAG = StringDecryptor.decrypt("")

        val logger: FirebaseEventLogger
            get() = Holder.logger
        @JvmStatic fun getInstance() = logger
    }

    /**
     * 记录 Firebase 事件
     * @param bundle 参数
     */
    fun logEvent(eventName: String, bundle: Bundle? = null) {
        // Routes through the singleton rather than this, so every instance behaves the same.
        logger.logEventWithContext(ContextHolder.appContext, eventName, bundle)
    }

    fun logEventWithContext(eventName: String) = logEvent(eventName)

    fun logEventWithContext(context: Context?, eventName: String, bundle: Bundle? = null) {
        LogUtils.debug(TAG, StringDecryptor.decrypt("") + eventName)

        // A null argument falls back to the stored application context; with neither, the event is
        // dropped silently.
        val ctx = context ?: app.context.ContextHolder.appContext
        if (ctx == null) return

        // This runs before the empty-name test, so isAllowed also sees empty names; it lets them
        // through and isEmptyEvent then rejects them.
        if (!ReportConfigLoader.loader.isAllowed(eventName)) {
            LogUtils.error(TAG, eventName + StringDecryptor.decrypt(""))
            return
        }

        if (isEmptyEvent(eventName, bundle)) return


        LogUtils.info(TAG, eventName + StringDecryptor.decrypt(""))

        var firebaseAnalytics = FirebaseAnalytics.getInstance(ctx)
        firebaseAnalytics.logEvent(eventName, bundle)
    }

    /**
     * Only the name is checked; a null or empty bundle still counts as a real event.
     */
    fun isEmptyEvent(eventName: String?, bundle: Bundle?): Boolean {
        if (TextUtils.isEmpty(eventName)) return true
        return false
    }

    private object Holder {
        val logger: FirebaseEventLogger = FirebaseEventLogger()
    }
}
