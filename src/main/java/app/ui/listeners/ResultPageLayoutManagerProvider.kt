/*
 * A function object that builds a new vertical LinearLayoutManager bound to the result page
 * activity on each invoke.
 */
package app.ui.listeners

import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvevan.cleaner.ui.activitys.ResultPageActivity

class ResultPageLayoutManagerProvider(private val activity: ResultPageActivity) : () -> LinearLayoutManager {
    override fun invoke(): LinearLayoutManager = LinearLayoutManager(activity)
}
