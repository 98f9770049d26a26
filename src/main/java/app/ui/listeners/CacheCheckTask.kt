/*
 * Runnable that, while auto clean is on and the holder's progressState counter is below the group
 * count, starts an AppLoadTask for that group index with a CleanScanListener.
 */
package app.ui.listeners

import apps.AppLoadTask
import com.dalvevan.cleaner.ui.activitys.OneCleanActivity

class CacheCheckTask(
    val holder: CleanTimerTask2
) : Runnable {

    override fun run() {
        if (!OneCleanActivity.isAutoClean(holder.activity)) {
            return
        }
        if (holder.progressState.element == OneCleanActivity.getGroupCount(holder.activity)) {
            return
        }
        // 使用监听器异步执行
        AppLoadTask(holder.progressState.element, CleanScanListener(this)).execute()
    }
}
