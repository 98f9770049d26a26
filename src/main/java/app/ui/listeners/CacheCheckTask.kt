package app.ui.listeners

import apps.AppLoadTask

class CacheCheckTask(
    val holder: CleanTaskHolder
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
