/*
 * Lazily supplies a WifiHelper: each call asks WifiHelper.getInstance for the fragment's activity,
 * so the fragment must be attached.
 */
package app.toolkit.dialog

import androidx.fragment.app.Fragment as HostFragment
import app.util.WifiHelper
import kotlin.jvm.internal.Lambda

class ActivityScopeProvider(val fragment: HostFragment) : Lambda<WifiHelper>(0), Function0<WifiHelper> {
    override fun invoke(): WifiHelper {
        return WifiHelper.getInstance(this.fragment.requireActivity())
    }
}
