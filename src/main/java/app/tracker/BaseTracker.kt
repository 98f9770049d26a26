/*
 * Turns each TrackerListener callback into a call to an abstract track method, then forwards the
 * same callback to an optional listener. Subclasses record the event while another listener can
 * also observe it. The track call always runs before forwarding, and when listener is null only
 * the track call happens. Error and event callbacks are final; the two activity callbacks can
 * still be overridden.
 */
package app.tracker

import android.app.Activity

abstract class BaseTracker : AbstractEventLogger() {
  var listener: TrackerListener? = null

  abstract fun trackEvent(
      name: String,
      params: EventParams?,
  )

  abstract fun trackError(throwable: Throwable)

  abstract fun trackActivityStart(activity: Activity)

  abstract fun trackActivityStop(activity: Activity)

  fun hasListener(): Boolean {
    return listener != null
  }

  override fun onActivityCreated(baseActivity: Activity) {
    hasListener()
    trackActivityStart(baseActivity)
    listener?.onActivityCreated(baseActivity)
  }

  override fun onActivityDestroyed(baseActivity: Activity) {
    hasListener()
    trackActivityStop(baseActivity)
    listener?.onActivityDestroyed(baseActivity)
  }

  final override fun onError(e: Throwable) {
    hasListener()
    trackError(e)
    listener?.onError(e)
  }

  /**
   * Plain events reach trackEvent with null params, so every implementation must accept null
   * there.
   */
  final override fun onEvent(event: String) {
    hasListener()
    trackEvent(event, null)
    listener?.onEvent(event)
  }

  final override fun onEventWithParams(
      event: String,
      params: EventParams,
  ) {
    hasListener()
    trackEvent(event, params)
    listener?.onEventWithParams(event, params)
  }
}
