/*
 * Registers with ARouter so the home layout factory can be found by route path. It builds a
 * MainItemViewHelper for a non-null context and returns null otherwise; init is empty.
 */
package cleaner.home.item

import android.content.Context
import app.cleaner.ui.home.card.CleanerHomeLayout
import app.cleaner.ui.home.card.CleanerHomeLayoutFactory
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider

@Route(path = "/res_common/main_item_view_helper")
class MainItemViewProvider : IProvider, CleanerHomeLayoutFactory() {

    override fun createHomeLayout(context: Context?): CleanerHomeLayout? {
        return context?.let { MainItemViewHelper(it) }
    }

    override fun init(context: Context?) {
    }
}
