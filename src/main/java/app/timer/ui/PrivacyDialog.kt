/*
 * Builds a full-screen, non-cancelable consent dialog. It forces the app locale onto the context
 * resources before inflating, so the strings loaded afterward follow that locale. Clicks on the
 * agreement link, the policy link and the back and next buttons all go to the injected
 * ClickListenerBase. The checkbox starts checked, and AgreeCheckListener ties the back button's
 * visibility to it. Callers read isAgreed for the checkbox state.
 */
package app.timer.ui

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.TextView
import app.referrer.IdRes
import app.referrer.LayoutRes
import app.referrer.StringResources
import app.referrer.StyleRes
import app.referrer.Strings
import app.util.LogUtils
import app.util.StatusBarUtils
import app.language.support.util.LanguageUtils
import java.util.Locale

class PrivacyDialog(context: Context, private val clickListener: ClickListenerBase) :
        Dialog(context, StyleRes.privacy_dialog) {

    val layoutParams: WindowManager.LayoutParams
    val agreementView: TextView
    val policyView: TextView
    val backButton: TextView
    val nextButton: TextView
    val agreeCheckBox: CheckBox

    init {
        val window = window!!
        StatusBarUtils.setImmersive(window)
        // The locale must be set before setContentView and the getString calls below, or the views
        // and strings would resolve against the old configuration.
        applyLocale(LanguageUtils.getAppLocale())
        setContentView(LayoutRes.dialog_power)
        layoutParams = window.attributes
        layoutParams.run {
            gravity = Gravity.CENTER
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
        }
        // Assigning the params back applies the centered, match-parent size to the window.
        window.attributes = layoutParams
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setOnKeyListener(DialogBackKeyListener)

        agreementView = requireViewById(IdRes.tv_dialogper_agreement)
        policyView = requireViewById(IdRes.tv_dialogper_policy)
        backButton = requireViewById(IdRes.btn_dialogper_back)
        nextButton = requireViewById(IdRes.btn_dialogper_next)
        agreeCheckBox = requireViewById(IdRes.tv_dialogper_checkbox)
        policyView.setOnClickListener(clickListener)
        agreementView.setOnClickListener(clickListener)
        backButton.setOnClickListener(clickListener)
        nextButton.setOnClickListener(clickListener)
        // This runs before the change listener is attached on the last line, so AgreeCheckListener
        // does not fire and the back button keeps its layout visibility.
        agreeCheckBox.isChecked = true
        val privacyTitleView: TextView = requireViewById(IdRes.privacy_dialog_title)
        privacyTitleView.text = context.resources.getString(StringResources.privacy_dialog_title)

        val privacySologonView: TextView = requireViewById(IdRes.privacy_dialog_sologon)
        privacySologonView.text = context.resources.getString(StringResources.privacy_dialog_sologon)

        val agreeToView: TextView = requireViewById(IdRes.agree_to)
        agreeToView.text = context.resources.getString(StringResources.privacy_message_1)

        agreementView.text = context.resources.getString(StringResources.register_name)

        val andView: TextView = requireViewById(IdRes.and)
        andView.text = context.resources.getString(StringResources.privacy_message_2)

        policyView.text = context.resources.getString(StringResources.privacy_name)

        nextButton.text = context.resources.getString(StringResources.privacy_dialog_agree)

        backButton.text = context.resources.getString(StringResources.privacy_dialog_tips)

        agreeCheckBox.setOnCheckedChangeListener(AgreeCheckListener(this))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Logs the app locale's language, then the system locale's, each time the dialog attaches
        // to a window.
        LogUtils.info(TAG, Strings.decode("") + LanguageUtils.getAppLocale().language)
        LogUtils.info(TAG, Strings.decode("") + LanguageUtils.getSystemLocale().language)
    }

    /**
     * Starts true, so it stays true unless the user unchecks the box.
     */
    fun isAgreed() = agreeCheckBox.isChecked

    /**
     * Mutates the context's Resources configuration in place with the given locale and applies it
     * through updateConfiguration, together with the current display metrics.
     */
    fun applyLocale(locale: Locale?) {
        context.resources.run {
            val configuration = configuration
            val metrics = displayMetrics
            configuration.locale = locale
            updateConfiguration(configuration, metrics)
        }
    }

    companion object {

        /**
         * Log tag, taken from the class's simple name.
         */
        val TAG: String = PrivacyDialog::class.java.simpleName
    }
}
