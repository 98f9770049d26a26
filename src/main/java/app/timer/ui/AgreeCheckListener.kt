/*
 * Hides the dialog's back button while the agree box is checked and shows it again when unchecked.
 */
package app.timer.ui

import android.view.View
import android.widget.CompoundButton

class AgreeCheckListener (private val dialog: PrivacyDialog): CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if(isChecked){
            dialog.backButton.visibility=View.INVISIBLE
        }else {
            dialog.backButton.visibility=View.VISIBLE
        }
    }
}
