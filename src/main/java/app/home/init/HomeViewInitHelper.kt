/*
 * Home view helper registered as an ARouter provider at the given path, so other modules can fetch
 * it by route; init needs no setup. Its only change is to resize the header host layout before the
 * header is built.
 */
package app.home.init

import android.app.Activity
import android.content.Context
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import app.cleaner.ui.home.BaseHomeViewHelper
import app.device.ResourceUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider

@Route(path = "/res_common/home_view_init_helper")
class HomeViewInitHelper : BaseHomeViewHelper(), IProvider {
    override fun onLayoutReady(
        activity: Activity?,
        contentLayout: NestedScrollView?,
        titleLayout: ConstraintLayout?,
        headerLayout: RelativeLayout?,
        cardLayout: ConstraintLayout?,
    ) {
        super.onLayoutReady(activity, contentLayout, titleLayout, headerLayout, cardLayout)
        // Sets a 360 dp header height and a 60 dp top margin. The cast needs a non-null
        // headerLayout whose parent is a ConstraintLayout.
        headerLayout?.layoutParams?.height = ResourceUtil.dpToPx(360)
        (headerLayout?.layoutParams as ConstraintLayout.LayoutParams).topMargin = ResourceUtil.dpToPx(60)
    }

    override fun init(context: Context?) {}
}
