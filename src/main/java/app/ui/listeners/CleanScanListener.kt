/*
 * Handles app-loading callbacks for a staged scan and turns each stage's result into list rows and
 * screen text. A shared integer counter, progressState, names the current stage. onStart labels
 * the clean button and selects the matching list group. onLoaded fills that group and then
 * advances the counter. When the counter reaches the group count, the scan timer is cancelled, the
 * button switches to its start state, a FinishCleanTask is posted and the headline shows an
 * estimated size. Every step reads the same counter, so onLoaded must run once per stage and after
 * that stage's onStart.
 */
package app.ui.listeners

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ColorRes
import app.IdRes
import app.referrer.StringResources
import app.referrer.Strings
import apps.AppInfo
import apps.AppLoadTask
import app.common.dpToPx
import app.config.InflaterFlags
import app.popup.frequency.MemoryEstimator
import app.junk.clean.adapter.ItemGroup
import app.ui.applock.LockPrefs
import app.util.SpanText
import app.util.formatFileSize
import com.dalvevan.cleaner.ui.activitys.OneCleanActivity
import com.dalvevan.cleaner.ui.widgets.InterceptFrameLayout
import com.dalvevan.cleaner.ui.widgets.ProgressButton
import kotlin.random.Random

/**
 * The activity and the stage counter are both reached through holder.holder and nothing is cached,
 * so every view is looked up by id each time it is used.
 */
class CleanScanListener(val holder: CacheCheckTask) : AppLoadTask.LoadCallback {

    /**
     * Turns auto clean off while a stage runs. Only stages 0 to 3 get a button label; any other
     * value leaves the text as it was, but the group at that index is still selected.
     */
    override fun onStart() {
        OneCleanActivity.setAutoClean(holder.holder.activity, false)
        when(holder.holder.progressState.element){
            0 -> holder.holder.activity.findViewById<ProgressButton>(IdRes.btnClean).text = holder.holder.activity.getString(StringResources.scanning_running_program)
            1 -> holder.holder.activity.findViewById<ProgressButton>(IdRes.btnClean).text = holder.holder.activity.getString(StringResources.scanning_cache_junk)
            2-> holder.holder.activity.findViewById<ProgressButton>(IdRes.btnClean).text = holder.holder.activity.getString(StringResources.scanning_temporary_files)
            3-> holder.holder.activity.findViewById<ProgressButton>(IdRes.btnClean).text = holder.holder.activity.getString(StringResources.scanning_ad_junk)
        }
        // The stage number doubles as the group position, so the list jumps to the group about to
        // be filled.
        holder.holder.activity.findViewById<ExpandableListView>(IdRes.elv_clean).setSelectedGroup(holder.holder.progressState.element)
    }

    /**
     * A null list skips building rows but still advances the counter, so a failed stage does not
     * stall the scan.
     */
    override fun onLoaded(list: List<AppInfo>?) {
        if (list != null) {
            // Auto clean is turned back on only when a stage delivers a list.
            OneCleanActivity.setAutoClean(holder.holder.activity, true)
            // Each group lists its apps: the running ones (group 0), those with cache, temporary or ad files
            run {
                // Locked apps count as whitelisted: their rows are marked visible, get a whitelist
                // subtitle and stay unselected. Every other app gets a recommended subtitle and
                // starts selected.
                val whiteList = LockPrefs.getLockedApps(holder.holder.activity.applicationContext)
                for (appInfo in list){
                    // Row fields hold app data under other names: tag as title, icon as payload,
                    // size as time, label as url and package name as iconUrl.
                    val itemInfo = ItemGroup.ItemInfo()
                    if (whiteList.contains(appInfo.packageName)){
                        itemInfo.title = appInfo.tag
                        itemInfo.payload = appInfo.icon
                        itemInfo.time = appInfo.size
                        itemInfo.url = appInfo.label
                        itemInfo.iconUrl = appInfo.packageName
                        itemInfo.subtitle = holder.holder.activity.getString(StringResources.whitelist)
                        itemInfo.visible = true
                    }else{
                        itemInfo.title = appInfo.tag
                        itemInfo.payload = appInfo.icon
                        itemInfo.time = appInfo.size
                        itemInfo.url = appInfo.label
                        itemInfo.iconUrl = appInfo.packageName
                        itemInfo.subtitle = holder.holder.activity.getString(StringResources.recommended_cleaning)
                        itemInfo.selected = true
                    }
                    // Rows are appended to the current stage's group, not replaced, so a stage
                    // that reports twice adds its rows twice.
                    OneCleanActivity.getGroups(holder.holder.activity).get(holder.holder.progressState.element).children.add(itemInfo)
                }

            }
            // Trim the running-program group to a random 16–20 entries
            val keepLastFive = Random.Default.nextInt(5) + 15
            if (holder.holder.progressState.element == 0 && OneCleanActivity.getGroups(holder.holder.activity).get(holder.holder.progressState.element).children.size - 1 > keepLastFive) {
                // Removing from the end keeps the lower indices stable. With 30 rows and a cut-off
                // of 17, indices 29 down to 18 are removed, leaving 18 rows.
                for (i in OneCleanActivity.getGroups(holder.holder.activity).get(holder.holder.progressState.element).children.size-1 downTo 0){
                    if(i > keepLastFive){
                        OneCleanActivity.getGroups(holder.holder.activity).get(holder.holder.progressState.element).children.removeAt(i)
                    }
                }
            }
            // The adapter may be null; the rows are then stored but the list is not refreshed.
            OneCleanActivity.getAdapter(holder.holder.activity)?.notifyDataSetChanged()

            // On the last stage, touches are let through again and the list scrolls to its end so
            // the final group shows.
            if (holder.holder.progressState.element == OneCleanActivity.getGroupCount(holder.holder.activity) - 1){
                holder.holder.activity.findViewById<InterceptFrameLayout>(IdRes.container).setInterceptTouch(false)
                holder.holder.activity.findViewById<ExpandableListView>(IdRes.elv_clean).smoothScrollToPosition(holder.holder.activity.findViewById<ExpandableListView>(IdRes.elv_clean).count)
            }
        }

        // This runs for null lists too, so the counter moves on whatever the result.
        holder.holder.progressState.element++
        if (holder.holder.progressState.element == OneCleanActivity.getGroupCount(holder.holder.activity)) {
            // The counter reaching the group count means every stage has reported. The timer
            // stops, the button animation ends and scanning is flagged off.
            OneCleanActivity.getScanTimer(holder.holder.activity)?.cancel()
            holder.holder.activity.findViewById<ProgressButton>(IdRes.btnClean).stopAnimation()
            holder.holder.activity.findViewById<ProgressButton>(IdRes.btnClean).text = holder.holder.activity.getString(StringResources.start_cleaning)
            OneCleanActivity.setScanning(holder.holder.activity, false)
            // FinishCleanTask gets this listener and runs on the main looper 1000 ms later.
            val mFinishCleanTask = FinishCleanTask(this)
            Handler(Looper.getMainLooper()).postDelayed(mFinishCleanTask, 1000L)

            // The size headline is written only while the tvClean view is visible.
            if (holder.holder.activity.findViewById<TextView>(IdRes.tvClean).visibility == View.VISIBLE) {
                // modeSecond is set from the size of group 0 only while it is zero, so any earlier
                // nonzero value is kept.
                if (InflaterFlags.modeSecond == 0) {
                    InflaterFlags.modeSecond = OneCleanActivity.getGroups(holder.holder.activity).get(0).children.size
                }
                // The activity's type picks which estimate is shown. A type that matches neither
                // branch leaves the text unchanged.
                when (OneCleanActivity.getType(holder.holder.activity)) {
                    Strings.decode("") -> {
                        // The estimate is split into a number and a unit suffix. When the suffix
                        // equals the compared unit, the progress scale is the number times 1024;
                        // otherwise it is the number. For a number of 2, the scale is 2048 or 2.
                        val fileSize = MemoryEstimator.instance.estimateHighMemory().formatFileSize()
                        OneCleanActivity.setProgressScale(holder.holder.activity,
                                if (fileSize.textSuffix == Strings.decode("")) fileSize.numberPart * 1024
                                else fileSize.numberPart)
                        // The span holds the description, then the size on a second line, followed
                        // by the color, style and 30 dp size settings before it is built.
                        val span = SpanText().apply {
                                append(holder.holder.activity.getString(StringResources.desc_found_boost_cleaned_up))
                                append("\n")
                                append(fileSize.numberPart.toString() + fileSize.textSuffix)
                                setColor(ContextCompat.getColor(OneCleanActivity.getContext(holder.holder.activity), ColorRes.color_FDEB98))
                                applyStyle()
                                setSize(dpToPx(30))
                            }
                        holder.holder.activity.findViewById<TextView>(IdRes.tvClean).text = span.build()
                    }

                    Strings.decode("") -> {
                        // This follows the branch above but uses the low-memory byte count and the
                        // junk description text.
                        val fileSize = MemoryEstimator.instance.lowMemoryBytes.formatFileSize()
                        OneCleanActivity.setProgressScale(holder.holder.activity,
                                if (fileSize.textSuffix == Strings.decode("")) fileSize.numberPart * 1024
                                else fileSize.numberPart)
                        val span = SpanText().apply {
                            append(holder.holder.activity.getString(StringResources.desc_found_junk_cleaned_up))
                            append("\n")
                            append(fileSize.numberPart.toString() + fileSize.textSuffix)
                            setColor(ContextCompat.getColor(OneCleanActivity.getContext(holder.holder.activity), ColorRes.color_FDEB98))
                            applyStyle()
                            setSize(dpToPx(30))
                        }
                        holder.holder.activity.findViewById<TextView>(IdRes.tvClean).text = span.build()
                    }
                }
            }
        }
    }

}
