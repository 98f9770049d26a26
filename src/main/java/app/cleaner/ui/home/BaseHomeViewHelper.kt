/*
 * Builds the three parts of a home screen, a header, a title bar and a card content area, and
 * moves their child views into host layouts the caller supplies. bindViews is the entry point. It
 * calls the onLayoutReady hook, then creates the header, title and content in that order through
 * initViews, then calls the onPrepareLayout hook. Subclasses override the two empty hooks to
 * adjust the host layouts before and after the views arrive. The created views stay in the public
 * fields and are returned by the getters.
 */
package app.cleaner.ui.home

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import app.cleaner.ui.ViewGroupUtils
import app.cleaner.ui.home.card.CleanerHomeLayout
import app.cleaner.ui.home.card.CleanerHomeLayoutFactory
import app.cleaner.ui.home.header.CleanerHeaderFactory
import app.cleaner.ui.home.header.CleanerHeaderView
import app.cleaner.ui.home.header.CleanerHeaderView2
import app.home.base.title.CleanerTitleView
import app.home.base.title.SettingsCard
import app.cleaner.ui.home.title.ViewHelper

open class BaseHomeViewHelper : CardStyle {
    @JvmField
    var header: CleanerHeaderView2? = null
    @JvmField
    var title: SettingsCard? = null
    @JvmField
    var content: CleanerHomeLayout? = null

    fun getHeaderView(): CleanerHeaderView2? {
        return header
    }

    fun getContentView(): CleanerHomeLayout? {
        return content
    }

    fun getTitleView(): SettingsCard? {
        return title
    }

    /**
     * The hooks wrap view creation: an onLayoutReady override sees the host layouts before any
     * created view's children are moved in, and onPrepareLayout sees them after.
     */
    open fun bindViews(
        viewHelper: ViewHelper?,
        headerFactory: CleanerHeaderFactory?,
        contentFactory: CleanerHomeLayoutFactory?,
        activity: Activity?,
        contentLayout: NestedScrollView?,
        titleLayout: ConstraintLayout?,
        headerLayout: RelativeLayout?,
        cardLayout: ConstraintLayout?,
    ) {
        onLayoutReady(activity, contentLayout, titleLayout, headerLayout, cardLayout)
        initViews(
            viewHelper, headerFactory, contentFactory, activity, titleLayout, headerLayout, cardLayout
        )
        onPrepareLayout(activity, contentLayout, titleLayout, headerLayout, cardLayout)
    }

    fun initViews(
        viewHelper: ViewHelper?,
        headerFactory: CleanerHeaderFactory?,
        contentFactory: CleanerHomeLayoutFactory?,
        activity: Activity?,
        titleLayout: ConstraintLayout?,
        headerLayout: RelativeLayout?,
        cardLayout: ConstraintLayout?,
    ) {
        createHeaderView(headerFactory, activity, headerLayout)
        createTitleView(viewHelper, activity, titleLayout)
        createContentView(contentFactory, activity, cardLayout)
    }

    fun createTitleView(
        viewHelper: ViewHelper?,
        context: Context?,
        titleLayout: ConstraintLayout?,
    ) {
        // A null helper or a null result both fall back to the default CleanerTitleView. Here the
        // whole title view is passed to moveChildren, while header and content pass only their
        // first child.
        title = viewHelper?.createView(context)
        if (title == null) title = CleanerTitleView(context)
        title?.let {
            ViewGroupUtils.moveChildren(it, titleLayout, false, false)
        }
    }

    fun createHeaderView(
        headerFactory: CleanerHeaderFactory?,
        context: Context?,
        headerLayout: RelativeLayout?,
    ) {
        // A null factory or a null result falls back to the default CleanerHeaderView, the same as
        // the title.
        header = headerFactory?.createHeader(context)
        if (header == null) header = CleanerHeaderView(context)
        // The header's first child holds the views that are moved into the host layout
        header?.let {
            // The first child must be a ViewGroup; with no children, or another view type there,
            // the cast throws.
            ViewGroupUtils.moveChildren(it.getChildAt(0) as ViewGroup, headerLayout)
        }
    }

    fun createContentView(
        contentFactory: CleanerHomeLayoutFactory?,
        context: Context?,
        contentView: ConstraintLayout?,
    ) {
        // Content has no default. With no factory or a null result, content stays null, nothing is
        // moved into the card layout and getContentView returns null.
        content = contentFactory?.createHomeLayout(context)
        content?.let {
            ViewGroupUtils.moveChildren(it.getChildAt(0) as ViewGroup, contentView)
        }
    }

    /**
     * Empty hook that bindViews runs last, after all three views exist.
     */
    open fun onPrepareLayout(
        activity: Activity?,
        contentLayout: NestedScrollView?,
        titleLayout: ConstraintLayout?,
        headerLayout: RelativeLayout?,
        cardLayout: ConstraintLayout?,
    ) {
    }

    /**
     * Empty hook that bindViews runs first, before any view is created.
     */
    open fun onLayoutReady(
        activity: Activity?,
        contentLayout: NestedScrollView?,
        titleLayout: ConstraintLayout?,
        headerLayout: RelativeLayout?,
        cardLayout: ConstraintLayout?,
    ) {
    }
}
