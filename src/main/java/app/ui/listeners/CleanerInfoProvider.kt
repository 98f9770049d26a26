/*
 * Singleton zero-argument function that builds a new WifiConfigHolder on each call.
 */
package app.ui.listeners

import app.net.config.WifiConfigHolder
import kotlin.jvm.internal.Lambda

object CleanerInfoProvider : Lambda<WifiConfigHolder>(0), () -> WifiConfigHolder {

    override fun invoke(): WifiConfigHolder {
        return WifiConfigHolder()
    }

}
