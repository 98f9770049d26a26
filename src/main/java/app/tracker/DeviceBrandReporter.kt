/*
 * Adds a cached device brand and the SDK level to an event's params, then sends the event twice to
 * the given listener: once under its own name and once with the brand appended.
 */
package app.tracker

import android.os.Build
import net.rom.RomDetector

object DeviceBrandReporter {
  private var cachedBrand: String? = null

  fun reportEvent(
      eventLogger: TrackerListener,
      event: String,
      params: EventParams,
  ) {
    val brand = deviceBrand
    params["devbrand"] = brand
    params.setInt("sdk", Build.VERSION.SDK_INT)
    eventLogger.onEventWithParams(event, params)
    // Example: event "open" on a device detected as xiaomi yields "open" and "open_xiaomi", both
    // carrying the same params.
    eventLogger.onEventWithParams(
        event + "_" + brand,
        params)
  }

  val deviceBrand: String
    get() {
      if (cachedBrand == null) {
        // The checks run in order and the first match wins; the result is computed once and then
        // reused.
        cachedBrand = when {
          RomDetector.isVivo() -> "vivo"
          RomDetector.isOppo() -> "oppo"
          RomDetector.isHuawei() -> "huawei"
          RomDetector.isHonor() -> "honor"
          RomDetector.isXiaomi() -> "xiaomi"
          else -> "other1"
        }
      }
      return cachedBrand!!
    }
}
