/*
 * Declares one extension property per view of the one-clean layout. Each read calls findViewById
 * on the activity again, with no caching, so it only finds views once that layout is the content
 * view.
 */
package kotlinx.android.synthetic.main.activity_one_clean

import android.app.Activity
import android.view.View
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView
import com.dalvevan.cleaner.R
import com.dalvevan.cleaner.ui.widgets.InterceptFrameLayout
import com.dalvevan.cleaner.ui.widgets.ProgressButton

// Views of activity_one_clean, as the retired synthetic-import plugin exposed them
val Activity.btnClean: ProgressButton get() = findViewById(R.id.btnClean)
/**
 * A property's declared type must match the view's actual class in the layout, or the read fails.
 */
val Activity.container: InterceptFrameLayout get() = findViewById(R.id.container)
val Activity.elv_clean: ExpandableListView get() = findViewById(R.id.elv_clean)
val Activity.headerContainer: View get() = findViewById(R.id.headerContainer)
val Activity.iv_clear_process_top_img: ImageView get() = findViewById(R.id.iv_clear_process_top_img)
val Activity.iv_left_icon: ImageView get() = findViewById(R.id.iv_left_icon)
val Activity.line: View get() = findViewById(R.id.line)
val Activity.tv_title: TextView get() = findViewById(R.id.tv_title)
