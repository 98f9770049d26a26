/*
 * Clears the clipboard of the privacy screen's activity when it holds at least one item. On
 * Android P and later the primary clip is cleared outright. Older versions overwrite it with a new
 * plain-text clip that has a null label. Any exception is printed and swallowed.
 */
package app.ui.listeners

import android.content.ClipData
import android.os.Build
import com.dalvevan.cleaner.ui.activitys.PrivacyCleanActivity

class ClipboardClearTask(val activity: PrivacyCleanActivity) : Runnable {
    override fun run() {
        try {
            val clipData: ClipData? = PrivacyCleanActivity.getClipboardManager(activity)?.getPrimaryClip()
            val itemCm: Int? = clipData?.getItemCount()

            // A null clipboard manager or clip gives a null count, so the clipboard is left alone.
            if (itemCm != null && itemCm > 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    PrivacyCleanActivity.getClipboardManager(activity)?.clearPrimaryClip()
                } else {
                    PrivacyCleanActivity.getClipboardManager(activity)?.setPrimaryClip(ClipData.newPlainText(null, ""))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
