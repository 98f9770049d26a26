/*
 * Abstract fragment base that holds an optional view cache, emptied when the view is destroyed,
 * and maps byte event codes to analytics calls. Subclasses must implement initViews. onDestroyView
 * runs the parent's teardown first and then clears the cache.
 */
package app.toolkit.dialog

import app.referrer.Strings
import app.analytics.AppsFlyerTracker
import app.analytics.FirebaseEventLogger
import app.toolkit.dialog.impl.BaseCleanerFragment

abstract class BaseViewFragment : BaseCleanerFragment() {
    /**
     * Nullable and never created in this class, so clearing is a no-op while it is null. The map
     * is emptied rather than dropped, so the same instance can be reused after the view is
     * recreated.
     */
    var viewCache2: HashMap<Any, Any>? = null


    abstract fun initViews()
    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the parent's teardown so that cached entries do not outlive the destroyed
        // view.
        clearViewCache()
    }
    fun clearViewCache() {
        viewCache2?.clear()
    }
    // Reports the given event code to both analytics trackers; unknown codes are ignored.
    fun handleEvent(event:Byte){
        // Codes 0x01 through 0x08 each send one AppsFlyer event with null extra data and one
        // Firebase event. For example, 0x00 or 0x09 falls to the else branch and sends nothing.
        when(event){
            0x01.toByte() ->{
                AppsFlyerTracker.getInstance().trackEvent(Strings.decode(""),null)
                FirebaseEventLogger.getInstance().logEventWithContext(Strings.decode(""))
            }
            0x02.toByte() ->{
                AppsFlyerTracker.getInstance().trackEvent(Strings.decode(""),null)
                FirebaseEventLogger.getInstance().logEventWithContext(Strings.decode(""))
            }
            0x03.toByte() ->{
                AppsFlyerTracker.getInstance().trackEvent(Strings.decode(""),null)
                FirebaseEventLogger.getInstance().logEventWithContext(Strings.decode(""))
            }
            0x04.toByte() ->{
                AppsFlyerTracker.getInstance().trackEvent(Strings.decode(""),null)
                FirebaseEventLogger.getInstance().logEventWithContext(Strings.decode(""))
            }
            0x05.toByte() ->{
                AppsFlyerTracker.getInstance().trackEvent(Strings.decode(""),null)
                FirebaseEventLogger.getInstance().logEventWithContext(Strings.decode(""))
            }
            0x06.toByte() ->{
                AppsFlyerTracker.getInstance().trackEvent(Strings.decode(""),null)
                FirebaseEventLogger.getInstance().logEventWithContext(Strings.decode(""))
            }
            0x07.toByte() ->{
                AppsFlyerTracker.getInstance().trackEvent(Strings.decode(""),null)
                FirebaseEventLogger.getInstance().logEventWithContext(Strings.decode(""))
            }
            0x08.toByte() ->{
                AppsFlyerTracker.getInstance().trackEvent(Strings.decode(""),null)
                FirebaseEventLogger.getInstance().logEventWithContext(Strings.decode(""))
            }

            else ->{

            }
        }
    }
}
