/*
 * Builds the toolkit screen. onLayoutReady first attaches a title bar, then fills a RecyclerView
 * with seven tool rows and connects ToolClickListener to it. The title setup posts a
 * ToolLayoutRunnable that runs after onLayoutReady returns, so the tools list read by isListShort
 * is already filled when the divider is decided. Taps come back into openToolPage and
 * routeToolPage, which log to Firebase and AppsFlyer.
 */
package app.toolkit.dialog

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.cleaner.app.DrawableRes
import com.cleaner.app.IdRes
import com.cleaner.app.LayoutRes
import app.referrer.StringResources
import app.referrer.Strings
import app.referrer.core.model.ToolkitItem as PositionedText
import app.loan.adapter.ToolkitAdapter
import app.toolkit.dialog.impl.BaseCleanerFragment
import app.analytics.AppsFlyerTracker
import app.analytics.FirebaseEventLogger
import app.device.DisplayInfo
import app.device.ResourceUtil
import app.cleaner.ui.ViewGroupUtils
import app.home.base.title.CleanerTitleView
import com.home.base.widget.title.TitleBarView
import com.home.base.widget.title.TitleViewFactory

class ToolkitFragment : BaseCleanerFragment() {

    /**
     * Stays null unless setupTitleBar runs with a live activity. In that case isListShort treats
     * the title height as 0.
     */
    var toolbarView: TitleBarView? = null
    /**
     * Filled by buildToolList. isListShort counts it and treats null as zero tools.
     */
    var tools: ArrayList<PositionedText>? = null
    var toolAdapter: ToolkitAdapter? = null
    /**
     * Used both as the 15 dp gap below each row and as the extra 15 dp in the 50 + spanCount dp
     * row height that isListShort assumes.
     */
    val spanCount = 15

    // True when every tool row fits into the space below the title bar.
    fun isListShort(): Boolean {
        // Without a context the list is assumed short, so the divider gets hidden.
        if (attachedContext == null) {
            return true
        }
        val screenHeight = DisplayInfo.getInstance(attachedContext!!).getUsableHeight(activity)
        // The icon's bottom edge stands for the height the title takes. It is only valid after
        // layout, which ToolLayoutRunnable waits for.
        val titleHeight = if (toolbarView?.icon == null) 0 else toolbarView?.icon?.bottom

        val line = requireView().findViewById<View>(IdRes.v_line)
        val lineHeight: Int = line.height
        val lineMargin =
            (requireView().findViewById<View>(IdRes.v_line).layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                ?: 0
        val listTop = lineHeight + lineMargin
        val listTopMargin =
            (requireView().findViewById<RecyclerView>(IdRes.rv_content).layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                ?: 0
        // Float division counts partial rows. For example, with 650 px left after the title,
        // divider, margins and a further 45 dp, and 130 px per 65 dp row, 5.0 rows fit. That is
        // fewer than the 7 tools, so the result is false.
        val allListHeight =
            (screenHeight - titleHeight!! - listTop - listTopMargin - ResourceUtil.dpToPx(45)) * 1.0f / ResourceUtil.dpToPx(
                50 + spanCount
            )
        return !(allListHeight < (tools?.size ?: 0))
    }

    fun setupRecyclerView() {
        // buildToolList replaces tools here, so calling this again rebuilds the list rather than
        // appending to it.
        toolAdapter = ToolkitAdapter(attachedContext, buildToolList())
        val linearLayoutManager = LinearLayoutManager(attachedContext)
        requireView().findViewById<RecyclerView>(IdRes.rv_content).setLayoutManager(linearLayoutManager)
        requireView().findViewById<RecyclerView>(IdRes.rv_content).setAdapter(toolAdapter)
        requireView().findViewById<RecyclerView>(IdRes.rv_content).addItemDecoration(ToolSpacingDecoration(ResourceUtil.dpToPx(spanCount)))
        toolAdapter?.setListener(ToolClickListener(this))
    }

    fun setupTitleBar() {
        if (activity != null && activity?.baseContext != null) {
            // A TitleViewFactory found through ARouter takes precedence. Otherwise the built-in
            // CleanerTitleView is used.
            var factory: TitleViewFactory? = ARouter.getInstance().navigation(TitleViewFactory::class.java)
            if (factory != null) {
                toolbarView = factory.create(activity?.baseContext)
            } else {
                toolbarView = CleanerTitleView(activity?.baseContext)
            }
            ViewGroupUtils.moveChildren(toolbarView, requireView().findViewById<ConstraintLayout>(IdRes.title_constraint))

            toolbarView?.icon?.setImageResource(DrawableRes.ic_main_label_toolkit)

            // Posting defers the check until after setupRecyclerView has set tools and the icon
            // has had a chance to be measured.
            toolbarView?.icon?.post(ToolLayoutRunnable(this))
        }
    }

    /**
     * Each call creates a fresh list of seven items and stores it in tools. The third argument of
     * each item is a decoded key string.
     */
    fun buildToolList(): ArrayList<PositionedText> {
        tools = ArrayList()
        tools!!.add(PositionedText(DrawableRes.ic_main_junk_clean, StringResources.junk_clean, Strings.decode("")))
        tools!!.add(PositionedText(DrawableRes.ic_main_phone_booster, StringResources.phone_booster, Strings.decode("")))
        tools!!.add(PositionedText(DrawableRes.ic_main_battery_saver, StringResources.battery_saver, Strings.decode("")))
        tools!!.add(PositionedText(DrawableRes.ic_main_virus_scan, StringResources.virus_scan, Strings.decode("")))

        tools!!.add(PositionedText(DrawableRes.ic_main_cpu_cooler, StringResources.cpu_cooler, Strings.decode("")))
        tools!!.add(PositionedText(DrawableRes.ic_main_wifi_security, StringResources.wifi_security2, Strings.decode("")))
        tools!!.add(PositionedText(DrawableRes.ic_main_clipboard_privacy, StringResources.privacy_clean, Strings.decode("")))

        return tools!!
    }

    // Adds a fixed gap below every tool row.
    class ToolSpacingDecoration(val bottomSpace: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Only the bottom is set, so the last row gets the gap as well.
            outRect.bottom = bottomSpace
        }
    }

    override fun onLayoutReady() {
        setupTitleBar()
        setupRecyclerView()
    }

    override fun getLayoutId(): Int {
        return LayoutRes.fragment_toolkit
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun openToolPage(name: String) {
        // The name passed in by ToolClickListener becomes the event name, and no parameters are
        // attached.
        FirebaseEventLogger.getInstance().logEventWithContext(attachedContext, name, null)
    }

    // Maps a tool key to its tracking event name.
    fun routeToolPage(page: String?) {
        var name = ""
        name = when (page) {
            Strings.decode("") -> Strings.decode("")
            Strings.decode("") -> Strings.decode("")
            Strings.decode("") -> Strings.decode("")
            Strings.decode("") -> Strings.decode("")
            Strings.decode("") -> Strings.decode("")
            Strings.decode("") -> Strings.decode("")
            Strings.decode("") -> Strings.decode("")
            else -> ""
        }
        // A key that matches no case sends the else branch's empty name.
        AppsFlyerTracker.getInstance().trackEvent(name, null)
    }

    companion object {


        fun create(): ToolkitFragment {
            return ToolkitFragment()
        }
    }

}
