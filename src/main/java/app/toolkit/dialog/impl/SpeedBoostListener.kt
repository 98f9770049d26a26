/*
 * Turns requestSpeedBoost's permission result into either the speed-boost screen or an item click
 * on the owner.
 */
package app.toolkit.dialog.impl

import android.os.Bundle
import app.permission.core.callback.PermissionGroupCallback
import app.referrer.StringResources
import app.referrer.Strings
import app.config.InflaterFlags
import com.dalvevan.cleaner.ui.activitys.IncreaseSpeedActivity

class SpeedBoostListener(
    private val owner: BaseCleanerFragment,
    private val showHint: Boolean,
    private val speedLevel: Int
) : PermissionGroupCallback {
    override fun onGroupResult(ok: Boolean, granted: MutableList<String>, denied: MutableList<String>) {
        if (ok) {
            InflaterFlags.enableCache = true
            val extras = Bundle()
            extras.putString(Strings.decode(""), Strings.decode(""))
            // showHint carries requestSpeedBoost's burst argument and adds one extra string before
            // the level.
            if (showHint) extras.putString(Strings.decode(""), Strings.decode(""))
            extras.putInt(Strings.decode(""), speedLevel)
            owner.openActivity(IncreaseSpeedActivity::class.java, extras)
        } else {
            // On refusal no flag is set and nothing opens; the owner gets the storage string
            // instead.
            owner.onItemClick(owner.getString(StringResources.storage))
        }
    }
}
