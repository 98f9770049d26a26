/*
 * Serializes params to JSON and adds extra under k1. Both lateinit fields must be set before
 * toJsonString is called.
 */
package app.tracker.event

import app.tracker.EventParams

class RtEvent {

  lateinit var extra: String
  lateinit var params: EventParams
  fun toJsonString(): String {
    val json = params.toJson()
    json.put("k1", extra)
    return json.toString()
  }

  override fun toString(): String {
    return super.toString()
  }

  companion object
}
