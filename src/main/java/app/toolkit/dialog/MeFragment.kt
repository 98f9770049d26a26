/*
 * Fills the profile screen once its layout is ready: an image resolved by name, a settings icon
 * and label, a row that opens settings, and a junk size read from stored preferences. The
 * companion gives a factory, a log tag and static access to hostContext, which
 * SettingsClickListener uses to start the settings screen.
 */
package app.toolkit.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.device.ResourceIdUtil
import app.popup.frequency.PrefsHelper
import app.referrer.R
import app.referrer.Strings
import app.toolkit.dialog.impl.PermissionDialogFragment
import app.util.FileSizeUtils
import app.util.LogUtils

open class MeFragment : PermissionDialogFragment() {
    companion object factory {
        @JvmField
        var TAG = MeFragment::class.java.simpleName
        fun create(): MeFragment = MeFragment()

        @JvmStatic
        fun getHostContext(fragment: MeFragment): Context = fragment.hostContext
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_me
    }


    override fun onLayoutReady() {
        LogUtils.debug(TAG, Strings.decode(""))

        // The resource id found by name is passed straight to setImageResource.
        ResourceIdUtil.getResourceIdCompat(
            context,
            Strings.decode("")
        ).also { requireView().findViewById<ImageView>(R.id.iv_product).setImageResource(it) }

        requireView().findViewById<ImageView>(R.id.iv_icon)
            .setImageResource(R.drawable.ic_tab_me_settings)
        requireView().findViewById<TextView>(R.id.tv_name).setText(getString(R.string.settings))

        requireView().findViewById<View>(R.id.mLayoutSettings)
            .setOnClickListener(SettingsClickListener(this))
        // Can be called again later; the null-checked view lookup leaves it doing nothing once the
        // view is gone.
        updateJunkSize()
    }

    fun updateJunkSize() {
        val fileSize = FileSizeUtils.formatSize(
            PrefsHelper.getInstance().getLong(Strings.decode(""), 0)
        )
        // Shows the weight's string form followed directly by text, with no separator between
        // them.
        view?.findViewById<TextView>(R.id.mTvTotalJunkSize)
            ?.setText(fileSize.weight.toString() + fileSize.text)
    }

}
