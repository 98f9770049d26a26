/*
 * Shows a centered, non-cancelable dialog whose text, icon and actions depend on a type string
 * that newInstance puts into the fragment arguments. onCreateView styles the window, reads the
 * type, and dismisses without a view when it is empty; otherwise it builds the content through
 * initView and logs a first event with showAction(actionOne). The confirm and cancel buttons are
 * wired to ConfirmClickListener and CancelClickListener, which call back into showAction,
 * openTarget and the optional listener before dismissing. openTarget maps the type to an activity
 * launch through startTarget, and some types set a LaunchFlags field first.
 */
package app.ui.guide

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.R
import app.ids.StringDecoder
import app.popup.frequency.MemoryEstimator
import app.state.LaunchFlags
import app.callback.Callback
import app.util.DisplayUtils
import app.util.FileSizeUtils
import com.dalvevan.cleaner.ui.activitys.IncreaseSpeedActivity
import com.dalvevan.cleaner.ui.activitys.PrivacyCleanActivity
import com.dalvevan.cleaner.ui.activitys.VirusScanActivity
import com.dalvevan.cleaner.ui.activitys.WiFiScanningActivity
import app.analytics.FirebaseEventLogger
import app.util.executor.HighlightUtil

class BackGuideDialog : DialogFragment() {
    /**
     * Assigned in onCreateView and read later by ConfirmClickListener, so reading it before the
     * view is created throws UninitializedPropertyAccessException.
     */
    lateinit var guideType : String
    /**
     * Set in onAttach and used for dp conversion, strings, highlighting and starting activities;
     * it shadows the Fragment's own context property.
     */
    private lateinit var context : Context
    /**
     * Must be assigned before the view is created to affect the cancel label; it receives
     * onProgress(1) on confirm and onProgress(2) on cancel.
     */
    internal var listener: Callback? = null
    /**
     * Event codes for showAction: actionOne is logged when the content is built, and actionTwo
     * when the confirm button is pressed.
     */
    internal val actionOne = 1
    internal val actionTwo = 2

    override fun onAttach(context: Context) {
        this.context = context
        super.onAttach(context)
    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The dialog is null when the fragment is not shown as a dialog, and then all window
        // styling is skipped.
        dialog?.run {
            setCancelable(false)
            window?.let { window ->
                window.setBackgroundDrawable(ColorDrawable(0))
                // 25dp of left and right padding keeps the dialog inset from the screen edges even
                // though getLayoutParams sets the width to MATCH_PARENT.
                window.getDecorView().setPadding(DisplayUtils.dpToPx(this@BackGuideDialog.context, 25f), 0, DisplayUtils.dpToPx(this@BackGuideDialog.context, 25f), 0)
                window.setAttributes(getLayoutParams(window.getAttributes()))
                // These three calls let the window draw a transparent status bar in place of the
                // translucent one.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.setStatusBarColor(Color.TRANSPARENT)
            }
        }
        // Missing arguments and a missing key both fall back to an empty type.
        guideType = arguments?.getString(StringDecoder.decode(""), "") ?: ""
        // An empty type shows nothing: the dialog is dismissed, no view is built and no event is
        // logged.
        if (TextUtils.isEmpty(guideType)) {
            dismiss()
            return null
        }
        val contentView = inflater.inflate(R.layout.function_back_guide_dialog, container)
        initView(contentView)
        // Logged only after initView succeeds, so it records that the content was actually shown.
        showAction(actionOne)
        return contentView
    }


    /**
     * Mutates the passed object and returns that same object, which is then written back with
     * setAttributes.
     */
    fun getLayoutParams(layoutParams: WindowManager.LayoutParams): WindowManager.LayoutParams {
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = Gravity.CENTER
        return layoutParams
    }


    fun initView(contentView: View) {
        val cancelView = contentView.findViewById<TextView>(R.id.tv_exit)
        val contentTv = contentView.findViewById<TextView>(R.id.tv_content)
        val confirmView = contentView.findViewById<TextView>(R.id.btn_optimize)
        val icon = contentView.findViewById<ImageView>(R.id.iv_tip)
        // Kept by any branch that does not set its own drawable, which includes the
        // getLowMemoryBytes branch below.
        var backRes = R.drawable.back_guide_clean
        when (guideType) {
            StringDecoder.decode("") -> {
                contentTv.setText(R.string.back_guide_save_battery)
                backRes = R.drawable.back_guide_save_battery
            }
            StringDecoder.decode("") -> {
                contentTv.setText(R.string.back_guide_cpu_cooler)
                backRes = R.drawable.back_guide_cpu
            }
            StringDecoder.decode("") -> {
                contentTv.setText(R.string.back_guide_wifi)
                backRes = R.drawable.back_guide_wifi
            }
            StringDecoder.decode("") -> {
                // The formatted weight and unit text are joined with no space, so a weight of 120
                // with text "MB" becomes "120MB".
                val wastedBos = FileSizeUtils.formatSize(MemoryEstimator.getInstance().getHighMemoryBytes())
                // The size string is highlighted in R.color.red inside the boost message.
                contentTv.setText(HighlightUtil.buildHighlightedText(context, R.string.back_guide_boost, wastedBos.weight.toString() + wastedBos.text, R.color.red))
                backRes = R.drawable.back_guide_boost
            }
            StringDecoder.decode("") -> {
                val rubbishSize = FileSizeUtils.formatSize(MemoryEstimator.getInstance().getLowMemoryBytes())
                contentTv.setText(HighlightUtil.buildHighlightedText(context, R.string.back_guide_clean, rubbishSize.weight.toString() + rubbishSize.text, R.color.red))
            }
            StringDecoder.decode("") -> {
                contentTv.setText(R.string.back_guide_safe)
                backRes = R.drawable.back_guide_safe
            }
            StringDecoder.decode("") -> {
                contentTv.setText(R.string.back_guide_clip_board)
                backRes = R.drawable.back_guide_clip_board
            }
        }
        // The label reflects whether a caller listens for the result: "exit" with a listener,
        // "later" without one.
        if (listener == null) {
            cancelView.text = getString(R.string.later)
        } else {
            cancelView.text = getString(R.string.exit)
        }
        icon.setBackgroundResource(backRes)
        confirmView.text = context!!.getString(R.string.deal_now)
        // Both listeners keep a reference to this dialog so they can reach listener, guideType and
        // the action methods.
        confirmView.setOnClickListener(ConfirmClickListener(this))
        cancelView.setOnClickListener(CancelClickListener(this))
    }

    fun showAction(action: Int) {
        // If no branch matches, or the action is neither code, this initial value is what gets
        // logged.
        var actionId = ""
        when (guideType) {
            StringDecoder.decode("") -> if (action == actionOne) {
                actionId = StringDecoder.decode("")
            } else if (action == actionTwo) {
                actionId = StringDecoder.decode("")
            }
            StringDecoder.decode("") -> if (action == actionOne) {
                actionId = StringDecoder.decode("")
            } else if (action == actionTwo) {
                actionId = StringDecoder.decode("")
            }
            StringDecoder.decode("") -> if (action == actionOne) {
                actionId = StringDecoder.decode("")
            } else if (action == actionTwo) {
                actionId = StringDecoder.decode("")
            }
            StringDecoder.decode("") -> if (action == actionOne) {
                actionId = StringDecoder.decode("")
            } else if (action == actionTwo) {
                actionId = StringDecoder.decode("")
            }
            StringDecoder.decode("") -> if (action == actionOne) {
                actionId = StringDecoder.decode("")
            } else if (action == actionTwo) {
                actionId = StringDecoder.decode("")
            }
            StringDecoder.decode("") -> if (action == actionOne) {
                actionId = StringDecoder.decode("")
            } else if (action == actionTwo) {
                actionId = StringDecoder.decode("")
            }
            StringDecoder.decode("") -> if (action == actionOne) {
                actionId = StringDecoder.decode("")
            } else if (action == actionTwo) {
                actionId = StringDecoder.decode("")
            }
        }
        // Uses the Fragment's getContext() rather than the stored context field.
        FirebaseEventLogger.getInstance().logEventWithContext(getContext(), actionId)
    }

    /**
     * Its parameter shadows the guideType property; ConfirmClickListener passes the property's
     * value.
     */
    internal fun openTarget(guideType: String) {
        val bundle = Bundle()
        // Every launch made by this method carries the integer 13 under this key.
        bundle.putInt(StringDecoder.decode(""), 13)
        when (guideType) {
            StringDecoder.decode("") -> {
                // Three of the seven branches set a LaunchFlags field, and they do so before the
                // activity is started.
                LaunchFlags.backGuideBoost = true
                // Four branches open IncreaseSpeedActivity and differ only in this string extra
                // and in which flag, if any, they set.
                bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""))
                startTarget(IncreaseSpeedActivity::class.java, bundle)
            }
            StringDecoder.decode("") -> {
                LaunchFlags.backGuideClean = true
                bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""))
                startTarget(IncreaseSpeedActivity::class.java, bundle)
            }
            // The Wi-Fi, virus and privacy branches pass only the integer extra.
            StringDecoder.decode("") -> startTarget(WiFiScanningActivity::class.java, bundle)
            StringDecoder.decode("") -> {
                bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""))
                startTarget(IncreaseSpeedActivity::class.java, bundle)
            }
            StringDecoder.decode("") -> {
                LaunchFlags.backGuideBattery = true
                bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""))
                startTarget(IncreaseSpeedActivity::class.java, bundle)
            }
            StringDecoder.decode("") -> startTarget(VirusScanActivity::class.java, bundle)
            StringDecoder.decode("") -> startTarget(PrivacyCleanActivity::class.java, bundle)

        }
    }

    /**
     * A null bundle skips the extras, although openTarget always passes one.
     */
    fun startTarget(activity: Class<*>, bundle: Bundle?) {
        val intent = Intent(context, activity)
        if (bundle != null) intent.putExtras(bundle)
        context.startActivity(intent)
    }

    companion object Factory {
        /**
         * Stores the type in the arguments so that onCreateView can read it back; no other state
         * is set here.
         */
        fun newInstance(type: String): BackGuideDialog {
            val fragment = BackGuideDialog()
            val bundle = Bundle()
            bundle.putString(StringDecoder.decode(""), type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
