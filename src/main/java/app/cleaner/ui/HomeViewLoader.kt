/*
 * Fills the host layouts of the home fragment. It creates a HomeViewInitHelper and has it bind the
 * main header and item providers into those layouts. The same helper is returned as a
 * BaseHomeViewHelper.
 */
package app.cleaner.ui

import android.app.Activity
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import app.cleaner.ui.home.BaseHomeViewHelper
import app.home.init.HomeViewInitHelper
import cleaner.home.header.MainHeaderViewProvider
import cleaner.home.item.MainItemViewProvider

/**
 * Builds the older home page's header, title and cards into the fragment's host layouts.
 */
class HomeViewLoader {

    fun bindHomeViews(
        activity: Activity?,
        contentLayout: NestedScrollView?,
        titleLayout: ConstraintLayout?,
        headerLayout: RelativeLayout?,
        cardLayout: ConstraintLayout?,
    ): BaseHomeViewHelper {
        // A new helper is made on every call and nothing is kept here, so the caller must hold on
        // to the returned one. The first bindViews argument is passed as null.
        val helper = HomeViewInitHelper()
        helper.bindViews(null, MainHeaderViewProvider(), MainItemViewProvider(), activity,
            contentLayout, titleLayout, headerLayout, cardLayout)
        return helper
    }
}
