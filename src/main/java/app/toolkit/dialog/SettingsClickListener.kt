/*
 * Starts SettingsActivity from the host context of the MeFragment it holds. The clicked view is
 * ignored, so every view it is attached to behaves the same.
 */
package app.toolkit.dialog

import android.content.Intent
import android.view.View
import com.dalvevan.cleaner.ui.activitys.SettingsActivity

class SettingsClickListener(val fragment: MeFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        MeFragment.getHostContext(fragment).startActivity(
            Intent(MeFragment.getHostContext(fragment), SettingsActivity::class.java)
        )
    }


}
