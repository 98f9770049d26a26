/*
 * A settings screen built as a dialog fragment: once its layout is ready it fills in the header
 * and the rows for user agreement, privacy, about and language, and each tap opens the matching
 * activity. Every view lookup goes through a lazy per-id cache that is emptied when the fragment's
 * view is destroyed, so a recreated view is looked up fresh. The rows' click handling is shared by
 * this one listener, which tells the views apart by id.
 */
package app.toolkit.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.main.common.view.click.PositionFilter
import app.main.core.DrawableRes
import app.main.core.IdRes
import app.main.core.LayoutRes
import app.referrer.StringResources
import app.referrer.Strings
import app.config.Settings2
import app.toolkit.dialog.impl.PermissionDialogFragment
import app.support.res.content.DrawableLoader
import com.dalvevan.cleaner.ui.activitys.AboutUsActivity
import com.dalvevan.cleaner.ui.activitys.ChangeLanguageActivity
import com.dalvevan.cleaner.ui.activitys.WebActivity

class SettingsFragment : PermissionDialogFragment(), View.OnClickListener {
    // Views already looked up in the fragment's layout, keyed by id
    @JvmField
    var viewCache: HashMap<Int, View?>? = null

    /**
     * Only setupViews reads this, so setShowLeftIcon must be called before the layout is ready or
     * the change has no visible effect.
     */
    @JvmField
    var showLeftIcon = true

    fun setShowLeftIcon(show: Boolean) {
        showLeftIcon = show
    }

    /**
     * The fragment's view must exist at this point, because findCachedViewById returns null
     * without it and the casts in setupViews would then throw.
     */
    override fun onLayoutReady() {
        setupViews()
    }

    override fun getLayoutId(): Int {
        return LayoutRes.fragment_settings
    }

    /**
     * Each row is a reused item layout with its own tv_title, tv_right and iv_right children.
     * These are found with the row's own findViewById, not the cache, because the cache keeps one
     * view per id for the whole root.
     */
    @SuppressLint("CutPasteId")
    fun setupViews() {
        (findCachedViewById(IdRes.tv_title) as TextView).apply {
            text = getString(StringResources.set_up)
        }

        // When shown, the left icon becomes a back arrow that is handled in onClick. When hidden,
        // it takes no layout space and gets no listener.
        if (showLeftIcon) {
            (findCachedViewById(IdRes.iv_left_icon) as ImageView).apply {
                visibility = View.VISIBLE
                (findCachedViewById(IdRes.iv_left_icon) as ImageView).setImageResource(DrawableRes.ic_arrow_back)
                (findCachedViewById(IdRes.iv_left_icon) as ImageView).setOnClickListener(this@SettingsFragment)
            }
        } else (findCachedViewById(IdRes.iv_left_icon) as ImageView).apply {
            visibility = View.GONE
        }

        findCachedViewById(IdRes.item_userAgree)!!.let {
            it.setOnClickListener(this)
        }
        findCachedViewById(IdRes.item_privacyAgree)!!.let {
            it.setOnClickListener(this)
        }
        findCachedViewById(IdRes.item_aboutUs)!!.let {
            it.setOnClickListener(this)
        }
        findCachedViewById(IdRes.item_language)!!.let {
            it.setOnClickListener(this)
        }
        findCachedViewById(IdRes.item_userAgree)!!.findViewById<TextView>(IdRes.tv_title).let {
            it.text = getString(StringResources.register_name)
        }
        // setCompoundDrawables draws a drawable only within the bounds already set on it, so each
        // icon is given a fixed 56 by 56 pixel box first. If the loader returns null, setBounds is
        // skipped and the row title gets no left drawable.
        DrawableLoader.getDrawable(hostContext, DrawableRes.icon_settings_user).apply {
            this?.setBounds(0, 0, 56, 56)
        }.let {
            findCachedViewById(IdRes.item_userAgree)!!.findViewById<TextView>(IdRes.tv_title)
                .setCompoundDrawables(it, null, null, null)
        }

        findCachedViewById(IdRes.item_userAgree)!!.findViewById<View>(IdRes.tv_right).let {
            it.visibility = View.GONE
        }
        findCachedViewById(IdRes.item_userAgree)!!.findViewById<View>(IdRes.iv_right).let {
            it.visibility = View.VISIBLE
        }
        findCachedViewById(IdRes.item_privacyAgree)!!.findViewById<TextView>(IdRes.tv_title).let {
            it.text = getString(StringResources.privacy_name)
        }
        DrawableLoader.getDrawable(hostContext, DrawableRes.icon_settings_privacy).apply {
            this?.setBounds(0, 0, 56, 56)
        }.let {
            findCachedViewById(IdRes.item_privacyAgree)!!.findViewById<TextView>(IdRes.tv_title)
                .setCompoundDrawables(it, null, null, null)
        }

        findCachedViewById(IdRes.item_privacyAgree)!!.findViewById<View>(IdRes.tv_right).let {
            it.visibility = View.GONE
        }
        findCachedViewById(IdRes.item_privacyAgree)!!.findViewById<View>(IdRes.iv_right).let {
            it.visibility = View.VISIBLE
        }
        findCachedViewById(IdRes.item_aboutUs)!!.findViewById<TextView>(IdRes.tv_title).let {
            it.text = getString(StringResources.about_us)
        }
        DrawableLoader.getDrawable(hostContext, DrawableRes.icon_settings_about).apply {
            this?.setBounds(0, 0, 56, 56)
        }.let {
            findCachedViewById(IdRes.item_aboutUs)!!.findViewById<TextView>(IdRes.tv_title)
                .setCompoundDrawables(it, null, null, null)
        }
        findCachedViewById(IdRes.item_aboutUs)!!.findViewById<View>(IdRes.tv_right).let {
            it.visibility = View.GONE
        }
        findCachedViewById(IdRes.item_aboutUs)!!.findViewById<View>(IdRes.iv_right).let {
            it.visibility = View.VISIBLE
        }
        // The language row is given a click listener above but is then hidden here, so users
        // cannot tap it while it stays gone.
        findCachedViewById(IdRes.item_language)!!.let {
            it.visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        // If the filter reports the id, the click is dropped before any activity is opened.
        if (PositionFilter.shouldFilter(v?.id)) {
            return
        }
        when (v?.id) {
            IdRes.item_userAgree -> {
                // Each web row passes two strings to WebActivity: its localized title and a value
                // taken from Settings2.
                Bundle().let {
                    it.putString(Strings.decode(""), getString(StringResources.register_name))
                    it.putString(Strings.decode(""), Settings2.secondaryKey())
                    openActivity(WebActivity::class.java, it)
                }
            }
            IdRes.item_privacyAgree -> {
                Bundle().let {
                    it.putString(Strings.decode(""), getString(StringResources.privacy_name))
                    it.putString(Strings.decode(""), Settings2.primaryKey())
                    openActivity(WebActivity::class.java, it)
                }
            }
            IdRes.item_aboutUs -> {
                openActivity(AboutUsActivity::class.java)
            }
            IdRes.item_language -> {
                openActivity(ChangeLanguageActivity::class.java)
            }
            // The back arrow closes the whole host activity, not only this fragment.
            IdRes.iv_left_icon -> {
                activity?.finish()
            }
        }
    }

    /**
     * The map is created on first use. A null entry is looked up again on every call, so misses
     * are not remembered. For example, a call made before the view exists returns null and caches
     * nothing, and a later call finds the view and stores it.
     */
    fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var cached = viewCache!![id]
        if (cached == null) {
            val root = view ?: return null
            cached = root.findViewById<View>(id)
            viewCache!![id] = cached
        }
        return cached
    }

    fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Without this, the cache would keep views from the destroyed hierarchy and hand them out
     * after the view is recreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

}
