/*
 * Provides a BaseTracker whose track methods do nothing, so callbacks reach only the optional
 * listener.
 */
package app.tracker

import android.app.Activity

class NoOpTracker : BaseTracker() {
  override fun trackEvent(
      event: String,
      params: EventParams?,
  ) {}

  override fun trackError(e: Throwable) {}

  override fun trackActivityStart(baseActivity: Activity) {}

  override fun trackActivityStop(baseActivity: Activity) {}
}
