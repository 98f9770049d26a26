/*
 * Defines callbacks for errors, plain and parameterized events, and activity creation and
 * destruction.
 */
package app.tracker

import android.app.Activity

interface TrackerListener {
  fun onError(throwable: Throwable)

  fun onEvent(name: String)

  fun onEventWithParams(
      name: String,
      params: EventParams,
  )

  fun onActivityCreated(activity: Activity)

  fun onActivityDestroyed(activity: Activity)
}
