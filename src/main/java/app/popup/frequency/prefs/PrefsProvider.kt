/*
 * Supplies the shared PrefsHelper as a function value so it can serve as a lazy initializer.
 */
package app.popup.frequency.prefs

import app.popup.frequency.PrefsHelper

object PrefsProvider : () -> PrefsHelper {
    override fun invoke(): PrefsHelper = PrefsHelper.getInstance()
}
