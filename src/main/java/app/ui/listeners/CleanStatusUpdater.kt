/*
 * Runs on the UI thread once per CleanTimerTask tick and steps the auto clean through the groups,
 * using the shared task.task counter as the current group index. Each tick shows a status text for
 * that group, starts the removal animation of its first selected child, and then bumps the
 * counter. When the counter equals the group count, it restores the button, marks cleaning done
 * and cancels the timer. Setting auto clean to false while a child animates makes later ticks
 * return early until RemoveItemAnimationListener sets it back to true.
 */
package app.ui.listeners

import com.dalvevan.cleaner.IdRes
import app.referrer.StringResources

import android.os.Handler
import android.os.Looper

import com.dalvevan.cleaner.ui.widgets.ProgressButton

import app.junk.clean.adapter.ItemGroup
import com.dalvevan.cleaner.ui.activitys.OneCleanActivity

/**
 * 清理任务状态更新
 */
class CleanStatusUpdater(val task: CleanTimerTask) : Runnable {

    override fun run() {
        if (!OneCleanActivity.isAutoClean(task.activity)) {
            return
        }
        // The finish case: with 4 groups, indexes 0 to 3 are each handled once, and the tick after
        // index 3 sees the counter at 4.
        if (OneCleanActivity.isAutoClean(task.activity)
            && task.task.element == OneCleanActivity.getGroupCount(task.activity)
        ) {
            (task.activity.findCachedViewById(IdRes.btnClean) as ProgressButton)
                .stopAnimation()
            (task.activity.findCachedViewById(IdRes.btnClean) as ProgressButton).text = task.activity
                .getString(StringResources.clean_up)
            OneCleanActivity.setCleaning(task.activity, false)
            OneCleanActivity.setCleaned(task.activity, true)
            // Cancelling the timer stops further ticks from reaching this updater.
            OneCleanActivity.getCleanTimer(task.activity)?.cancel()
            // pos 3,进入清理结果页
            if (OneCleanActivity.getGroupCount(task.activity) == 3) {
                OneCleanActivity.invokeOpenResultPage(task.activity)
            }
            return
        }
        // Only indexes 0 to 3 have a status text; any other index leaves the button text as it
        // was.
        when (task.task.element) {
            0 -> {
                val strRunningPrograms = task.activity.getString(
                    StringResources.cleaning_running_program)
                (task.activity.findCachedViewById(IdRes.btnClean) as ProgressButton).text =
                    strRunningPrograms
            }
            1 -> {
                val strCacheJunk = task.activity.getString(
                    StringResources.cleaning_cache_junk)
                (task.activity.findCachedViewById(IdRes.btnClean) as ProgressButton).text = strCacheJunk
            }
            2 -> {
                val strTemporary = task.activity.getString(
                    StringResources.cleaning_temporary_files)
                (task.activity.findCachedViewById(IdRes.btnClean) as ProgressButton).text = strTemporary
            }
            3 -> {
                val strAdJunk = task.activity.getString(
                    StringResources.cleaning_ad_junk)
                (task.activity.findCachedViewById(IdRes.btnClean) as ProgressButton).text = strAdJunk
            }
        }
        if (OneCleanActivity.getAdapter(task.activity) != null) {
            var selectedItem = -1
            var item: ItemGroup.ItemInfo? = null
            // Group 0 is the only group whose children are passed to invokeKillProcesses, and it
            // also schedules OneCleanEndAnimationTask 4500 ms later on the main looper.
            if (task.task.element == 0) {
                OneCleanActivity.invokeKillProcesses(task.activity, OneCleanActivity.getHostContext(task.activity),
                    OneCleanActivity.getGroups(task.activity)[task.task.element].children)
                Handler(Looper.getMainLooper())
                    .postDelayed(OneCleanEndAnimationTask(this), 4500)
            }
            // Only the first selected child is picked here; the remaining selected children are
            // animated one after another by RemoveItemAnimationListener.
            for (j in 0 until OneCleanActivity.getGroups(task.activity)[task.task.element].children.size) {
                if (OneCleanActivity.getGroups(task.activity)[task.task.element].children[j].selected) {
                    selectedItem = j
                    item = OneCleanActivity.getGroups(task.activity)[task.task.element].children[j]
                    break
                }
            }
            if (selectedItem >= 0) {
                // Pausing auto clean makes the following ticks return at the first check until the
                // removals of this group finish.
                OneCleanActivity.setAutoClean(task.activity, false)
                OneCleanActivity.invokeAnimateRemoveChild(task.activity, task.task.element,
                    selectedItem, item!!, task.groupIndex)
            }
        }
        // The counter moves on even when no child was selected, so a group with nothing selected
        // is passed over in a single tick.
        task.task.element++
    }
}
