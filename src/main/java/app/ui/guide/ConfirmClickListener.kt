/*
 * On confirm, logs actionTwo, opens the guide's target activity, reports 1 to any listener, then
 * dismisses the dialog.
 */
package app.ui.guide

import android.view.View

/**
 * 处理即刻优化事件
 */
class ConfirmClickListener(
    private val dialog: BackGuideDialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.showAction(dialog.actionTwo)
        dialog.openTarget(dialog.guideType)
        dialog.listener?.apply {
            onProgress(1)
        }
        dialog.dismiss()
    }
}
