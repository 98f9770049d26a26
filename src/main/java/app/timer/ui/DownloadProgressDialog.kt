/*
 * Shows a centered, full-width, non-cancelable dialog that reports download progress, with a quit
 * icon as its only close control. Callers pass progress events to setProgress, which rewrites the
 * label with a downloaded/total size range. Tapping quit records a tracking event, clears the app
 * cache and dismisses the dialog.
 */
package app.timer.ui

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import app.referrer.IdRes
import app.referrer.LayoutRes
import app.referrer.MainApplication
import app.referrer.StyleRes
import app.referrer.Strings
import app.util.CacheUtils
import app.util.NumberUtils
import app.ui.filter.PositionFilter
import app.event.Event
import app.event.EventTracker

class DownloadProgressDialog(context: Context): Dialog(context, StyleRes.dialog), View.OnClickListener {

    var progressText: TextView? = null

    init {
        setContentView(LayoutRes.dialog_download_progress)
        window!!.run {
            attributes.gravity = Gravity.CENTER
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.windowAnimations = StyleRes.DialogAnimBottom
            // Reassigning attributes pushes the edited layout params back to the window; editing
            // them in place is not applied by itself.
            attributes = attributes
        }
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // With the two calls above, this blocks Back, outside touches and cancel.
        setOnKeyListener(BackKeyListener)

        findViewById<ImageView>(IdRes.iv_download_quit).setOnClickListener(this)
        progressText = findViewById(IdRes.tv_download_progress)
    }

    fun setProgress(event: Event) {
        progressText?.text = Strings.decode("") + NumberUtils.formatSizeRange(event.downloaded, event.total)
    }

    override fun onClick(v: View) {
        // Returns early when PositionFilter.isFiltered rejects this view id.
        if (PositionFilter.isFiltered(v.id)) return
        if (v.id == IdRes.iv_download_quit) {
            EventTracker.track()
            CacheUtils.clearAppCache(MainApplication.sharedApp)
            dismiss()
        }
    }
}
