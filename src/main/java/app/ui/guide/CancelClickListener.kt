/*
 * Reports 2 to the dialog's optional listener on cancel, then dismisses the dialog.
 */
package app.ui.guide

import android.view.View

class CancelClickListener(
    private val dialog: BackGuideDialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.listener?.onProgress(2)
        dialog.dismiss()
    }
}
