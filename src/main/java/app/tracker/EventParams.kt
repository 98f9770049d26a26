/*
 * Wraps an Android Bundle of string and int values. The put methods return this for chaining,
 * while the set methods return nothing. toJson copies every non-null entry into a new JSONObject,
 * and a repeated key keeps the last value.
 */
package app.tracker

import android.os.Bundle
import org.json.JSONObject

class EventParams {

  private val bundle = Bundle()

  constructor()

  constructor(
      key: String,
      value: String,
  ) : this() {
    putString(key, value)
  }

  operator fun set(
      key: String,
      value: String,
  ) {
    putString(key, value)
  }

  fun putString(
      key: String,
      value: String,
  ): EventParams {
    bundle.putString(key, value)
    return this
  }

  fun setInt(
      key: String,
      value: Int,
  ) {
    putInt(key, value)
  }

  fun putInt(
      key: String,
      value: Int,
  ): EventParams {
    bundle.putInt(key, value)
    return this
  }

  fun setReason(value: String): EventParams {
    set("evreason", value)
    return this
  }

  fun toJson(): JSONObject {
    val json = JSONObject()
    for (key in bundle.keySet()) {
      bundle[key]?.let { json.put(key, it) }
    }
    return json
  }

  override fun toString(): String {
    // Falls back to the default Object text, so it shows neither the keys nor the values.
    return super.toString()
  }

  companion object
}
