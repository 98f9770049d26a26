/*
 * Holds process-wide shared values: a Handler bound to the main looper, nullable debuggable and
 * processName fields that stay null until assigned, and a concurrent cache keyed by strings.
 */
package app.core

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ConcurrentHashMap

object AppGlobals {
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())
    @JvmStatic
    var debuggable: Boolean? = null
    @JvmStatic
    var processName: String? = null

    @JvmField
    val cache = ConcurrentHashMap<String, Any>(32)
}
