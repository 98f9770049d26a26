/*
 * The log tag for TriggerActivity, taken from its simple class name.
 */
package app.loan.click

import com.dalvevan.cleaner.ui.activitys.loan.TriggerActivity

object ActivityTag {

    val TAG: String = TriggerActivity::class.java.simpleName
}
