/*
 * Registers with ARouter under a route path so the header factory can be looked up at runtime. It
 * builds a MainHeaderViewHelper for a non-null context and returns null otherwise; init does
 * nothing.
 */
package cleaner.home.header

import android.content.Context
import app.cleaner.ui.home.header.CleanerHeaderFactory
import app.cleaner.ui.home.header.CleanerHeaderView2
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider

@Route(path = "/res_common/main_header_view_helper")
class MainHeaderViewProvider : IProvider, CleanerHeaderFactory() {

    override fun createHeader(context: Context?): CleanerHeaderView2? {
        return context?.let { MainHeaderViewHelper(it) }
    }

    override fun init(context: Context?) {
    }
}
