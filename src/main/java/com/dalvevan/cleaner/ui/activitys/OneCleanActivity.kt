/*
 * Runs a two-phase junk-clean screen: it fills an expandable list with groupCount item groups,
 * starts a repeating scan timer, and, when a persisted storage URI grant exists, loads user
 * package names and runs a deletion task on its own thread. Starting the clean phase schedules a
 * second timer and a value animator that count the listed items and run the shown size down to
 * zero. The scanning, cleaning and cleaned flags, the groups list and both timers are exposed
 * through companion accessors that take the activity as an argument. Once called, openResultPage
 * records the clean time and passes the run's type, summary and flags to the result screen.
 */
package com.dalvevan.cleaner.ui.activitys

import android.animation.ValueAnimator
import android.app.ActivityManager
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.DocumentsContract
import android.view.View
import android.view.WindowManager
import android.view.animation.TranslateAnimation
import androidx.core.content.ContextCompat
import app.core.common.log.LogTags
import app.core.main.R
import app.referrer.Strings
import app.net.receiver.NotifyScheduler
import app.popup.frequency.TimeStore
import app.ui.listeners.ChildClickListener
import app.ui.listeners.CleanTimerTask
import app.ui.listeners.DeleteFilesTask
import app.ui.listeners.JunkSizeUpdateListener
import app.ui.listeners.OneCleanProgressListener
import app.ui.listeners.OneCleanStepListener
import app.ui.listeners.RemoveItemAnimationListener
import app.ui.listeners.CleanTimerTask2
import app.base.activity.BaseActivity
import app.junk.clean.adapter.ItemGroup
import app.junk.clean.adapter.JunkCleanAdapter
import app.util.AppInfoLoader
import app.util.LogUtils
import app.util.StoragePermissionUtils
import app.util.ToastManager
import app.util.VersionGate
import java.io.File
import java.util.Timer
import kotlin.jvm.internal.Ref
import kotlinx.android.synthetic.main.activity_one_clean.*

class OneCleanActivity : BaseActivity(), View.OnClickListener {

    // Built in setupList over the same groups list, so edits to groups only show after
    // notifyDataSetChanged.
    var adapter: JunkCleanAdapter? = null
    // onClick checks these flags in order, so cleaned wins over scanning, which wins over
    // cleaning.
    var cleaned: Boolean = false
    var cleaning: Boolean = false
    // Both timers are cancelled and nulled in onDestroy so no scheduled task keeps firing after
    // the screen is gone.
    var scanTimer: Timer? = null
    var cleanTimer: Timer? = null
    var hasJunk: Boolean = false
    // Multiplied by 1024 to give the animator's start value; for example 2.5 starts the count at
    // 2560 and runs it to 0.
    var progressScale: Float = 0f
    var resultType: Int = 0
    var scanning: Boolean = false
    // setupList reads one title per group from a four-entry array, so this must stay between 1 and
    // 4; a value of 1 selects the boost theme in applyTheme.
    var groupCount: Int = 4
    var type: String = ""
    var summary: String = ""
    val groups = mutableListOf<ItemGroup>()
    // Set to true again by startCleaning and writable from outside through setAutoClean.
    var autoClean: Boolean = true
    var showResult: Boolean = true

    override fun getLayoutId() = R.layout.activity_one_clean

    // applyTheme reads groupCount and type, so both must already hold their final values when this
    // runs.
    override fun initViews() {
        applyTheme()
        setupList()
        startScanning()
        // Without a persisted URI grant no deletion task starts and only the scan timer runs.
        if (StoragePermissionUtils.hasPersistedUriPermission(this)) {
            loadJunkFiles()
        }
    }

    private fun setupList() {
        val titles = arrayOf(
            getString(R.string.title_running_program),
            getString(R.string.title_cache_junk),
            getString(R.string.title_temporary_files),
            getString(R.string.title_ad_junk)
        )
        // Each group starts with a zero timestamp, expanded and with an empty child list that
        // later tasks fill.
        for (i in 0 until groupCount) {
            groups.add(ItemGroup().apply {
                name = titles[i]
                timestamp = 0
                expanded = true
                children = mutableListOf()
            })
        }
        adapter = JunkCleanAdapter(this@OneCleanActivity, groups, groupCount)
        elv_clean.apply {
            setAdapter(this@OneCleanActivity.adapter)
            setHasTransientState(false)
            // Every group is expanded up front, so all child rows are laid out in the list.
            for (position in groups.indices) {
                elv_clean.expandGroup(position)
            }
        }
        adapter?.setOnGroupCheckListener(OneCleanProgressListener(this@OneCleanActivity))
        adapter?.setOnChildCheckListener(OneCleanStepListener(this@OneCleanActivity))
        elv_clean.setOnChildClickListener(ChildClickListener(this@OneCleanActivity))
    }

    // Counts non-null children and skips groups whose child list is null; groups holding 3, 0,
    // null and 2 items give 5.
    private fun countItems(): Int {
        var total = 0
        for (group in groups) {
            if (group.children == null) continue
            for (item in group.children) {
                if (item != null) total++
            }
        }
        return total
    }

    private fun applyTheme() {
        line.visibility = View.GONE
        // A single group means the boost layout; any other count gets the junk-clean colours and
        // background.
        if (groupCount == 1) {
            tv_title.text = resources.getString(R.string.title_phone_boost)
            btnClean.setButtonColor(ContextCompat.getColor(this@OneCleanActivity, R.color.color_fun_phone_booster_bg_scanning_btn))
            btnClean.setBackgroundColor(ContextCompat.getColor(this@OneCleanActivity, R.color.color_fun_phone_booster_bg_scanning_btn))
            container.setBackgroundResource(R.drawable.bg_booster)
            headerContainer.setBackgroundColor(ContextCompat.getColor(this@OneCleanActivity, R.color.color_fun_phone_booster_theme))
        } else {
            tv_title.text = getString(R.string.junk_files_clean)
            btnClean.setButtonColor(ContextCompat.getColor(this@OneCleanActivity, R.color.color_fun_junk_clean_bg_scanning_btn))
            btnClean.setBackgroundColor(ContextCompat.getColor(this@OneCleanActivity, R.color.color_fun_junk_clean_bg_scanning_btn))
            container.setBackgroundResource(R.drawable.bg_clean)
            headerContainer.setBackgroundColor(ContextCompat.getColor(this@OneCleanActivity, R.color.color_fun_junk_clean_theme))
        }
        tv_title.setTextColor(Color.WHITE)
        iv_left_icon.visibility = View.GONE
        iv_left_icon.setImageResource(R.drawable.ic_arrow_back_white)
        iv_left_icon.setOnClickListener(this@OneCleanActivity)
        btnClean.setOnClickListener(this@OneCleanActivity)
        // The top image depends only on type, independently of the groupCount check above.
        if (type == Strings.decode("")) {
            iv_clear_process_top_img.setImageResource(R.drawable.icon_boost_top_img)
        } else {
            iv_clear_process_top_img.setImageResource(R.drawable.icon_clean_top_img)
        }
    }

    // when takes the first branch whose key equals type, so at most one of the two times is stored
    // before type is added to the history.
    private fun recordCleanTime() {
        val now = System.currentTimeMillis()
        when (type) {
            Strings.decode("") -> TimeStore.getInstance().setJunkTime(now)
            Strings.decode("") -> TimeStore.getInstance().setCpuTime(now)
        }
        NotifyScheduler.Instances.instance.addToHistory(type)
    }

    private fun startProgressAnimation() {
        // Animates from the scaled size down to 0 over 4.3 seconds, with each frame handed to the
        // size listener.
        val animator = ValueAnimator.ofFloat(progressScale * 1024f, 0f)
        animator.duration = 4300
        animator.addUpdateListener(JunkSizeUpdateListener(this@OneCleanActivity))
        animator.start()
    }

    // Scrolls to the top, starts the counter at 0 and hands the task the item total; the timer
    // first fires after 200 ms, then every 2000 ms.
    fun startCleaning() {
        elv_clean.smoothScrollToPosition(0)
        btnClean.startAnimation()
        val counter = Ref.IntRef()
        counter.element = 0
        cleaning = true
        autoClean = true
        val total = countItems()
        cleanTimer = Timer()
        cleanTimer?.schedule(CleanTimerTask(this@OneCleanActivity, counter, total), 200, 2000)
        startProgressAnimation()
    }

    private fun loadJunkFiles() {
        val packageNames = AppInfoLoader.getUserPackageNames(this)
        // Runs on a plain thread, so the task must not touch views directly.
        Thread(DeleteFilesTask(this@OneCleanActivity, packageNames)).start()
    }

    private fun startScanning() {
        val counter = Ref.IntRef()
        counter.element = 0
        // scanning is set before setInterceptTouch so the container receives true and blocks
        // touches for the whole scan.
        scanning = true
        container.setInterceptTouch(scanning)
        btnClean.startAnimation()
        scanTimer = Timer()
        scanTimer?.schedule(CleanTimerTask2(this@OneCleanActivity, counter), 200, 2000)
    }

    // Returns early once the activity is destroyed, so a late timer or animation callback opens
    // nothing.
    fun openResultPage() {
        if (isDestroyed) return
        val args = Bundle().apply {
            // Runs inside apply, so the clean time is stored before the bundle is filled and the
            // page opens.
            recordCleanTime()
            putString(Strings.decode(""), type)
            putString(Strings.decode(""), summary)
            putInt(Strings.decode(""), resultType)
            putBoolean(Strings.decode(""), hasJunk)
            putBoolean(Strings.decode(""), showResult)
        }
        openActivity(ResultPageActivity::class.java, args)
    }

    override fun onBackPressed() {
        // The default back handling runs first, then MainActivity is opened.
        super.onBackPressed()
        openActivity(MainActivity::class.java)
    }

    override fun onClick(view: View?) {
        val targetId = view?.id
        val backId: Int = R.id.iv_left_icon
        if (targetId == backId) {
            openActivity(MainActivity::class.java)
            return
        }
        val buttonId: Int = R.id.btnClean
        if (targetId == buttonId) {
            // Only the cleaned state leaves the screen; scanning and cleaning just show a toast,
            // and in any other state a tap does nothing.
            if (cleaned) {
                ToastManager.show(this, getString(R.string.tips_phone_cleaned))
                finish()
            } else if (scanning) {
                ToastManager.show(this, getString(R.string.scanning))
            } else if (cleaning) {
                ToastManager.show(this, getString(R.string.cleaning_up))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Lock-screen display is set before super.onCreate, using the method on P and later and
        // the window flag below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setShowWhenLocked(true)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        scanTimer?.cancel()
        scanTimer = null
        cleanTimer?.cancel()
        cleanTimer = null
        super.onDestroy()
    }

    override fun restoreState(bundle: Bundle?) {
        super.restoreState(bundle)
        bundle?.let {
            // Missing keys fall back to four groups, result type 1 and showResult true.
            groupCount = it.getInt(Strings.decode(""), 4)
            type = it.getString(Strings.decode(""), "")
            summary = it.getString(Strings.decode(""), "")
            hasJunk = it.getBoolean(Strings.decode(""), false)
            showResult = it.getBoolean(Strings.decode(""), true)
            resultType = it.getInt(Strings.decode(""), 1)
        }
    }

    // Items whose iconUrl differs from the decoded value are passed as package names to
    // killBackgroundProcesses; the first exception is printed and ends the loop, skipping the
    // remaining items.
    fun killProcesses(context: Context, processes: List<ItemGroup.ItemInfo>) {
        try {
            val activityManager = context.getSystemService(Strings.decode("")) as ActivityManager
            for (process in processes) {
                if (process.iconUrl != Strings.decode("")) {
                    activityManager.killBackgroundProcesses(process.iconUrl)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Paths matching the version rule are deleted through DocumentsContract, directories
    // recursively, and other existing files with File.delete.
    fun deleteFile(file: File) {
        // For these paths the normalised path is parsed as a document URI; a missing file is only
        // logged.
        if (VersionGate.matchesSdk30Rule(file.absolutePath)) {
            if (!file.exists()) {
                LogUtils.debug(Companion.TAG, file.absolutePath + Strings.decode(""))
                return
            }
            try {
                val deleted = DocumentsContract.deleteDocument(
                    contentResolver,
                    Uri.parse(StoragePermissionUtils.normalizePath(file.path))
                )
                LogUtils.debug(Companion.TAG, Strings.decode("") + file.absolutePath + Strings.decode("") + deleted)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (file.isDirectory) {
            // Children are deleted before the directory, since File.delete fails on a non-empty
            // directory; when listFiles returns null the directory itself is left in place.
            file.listFiles()?.let { files ->
                for (f in files) {
                    deleteFile(f)
                }
                file.delete()
            }
        } else if (file.exists()) {
            val deleted = file.delete()
            LogUtils.debug(Companion.TAG, Strings.decode("") + file.absolutePath + Strings.decode("") + deleted)
        }
    }

    // A childIndex of -1 means the group header was toggled; otherwise one child is toggled and
    // the group state is recomputed from all its children.
    fun setChildChecked(groupIndex: Int, childIndex: Int, checked: Boolean) {
        if (childIndex != -1) {
            groups[groupIndex].children[childIndex].selected = checked
            val group = groups[groupIndex]
            // After a single toggle, expanded becomes true only when every child is selected, and
            // timestamp is the sum of the selected children's time; with times 100, 200, 300 and
            // the first two selected the total is 300 and expanded is false.
            var allSelected = true
            var total: Long = 0
            for (i in group.children.indices) {
                if (groups[groupIndex].children[i].selected) {
                    total += groups[groupIndex].children[i].time
                } else {
                    allSelected = false
                }
            }
            groups[groupIndex].expanded = allSelected
            group.timestamp = total
            adapter?.notifyDataSetChanged()
        } else {
            // The header state is copied to every child, so the total is either the sum of all
            // times or 0.
            groups[groupIndex].expanded = checked
            val group = groups[groupIndex]
            var total: Long = 0
            for (i in group.children.indices) {
                groups[groupIndex].children[i].selected = checked
                if (groups[groupIndex].children[i].selected) {
                    total += groups[groupIndex].children[i].time
                }
            }
            group.timestamp = total
            adapter?.notifyDataSetChanged()
        }
    }

    // Nothing happens for a header index or a null child.
    fun animateRemoveChild(groupIndex: Int, childIndex: Int, child: ItemGroup.ItemInfo?, speed: Int) {
        if (childIndex == -1 || child == null) return
        // Flat list position: children of the preceding groups, one header per group, then the child index
        var flatIndex = 0
        if (groupIndex >= 0) {
            for (i in 0 until groupIndex) {
                flatIndex += groups[i].children.size
            }
        }
        // Example: groupIndex 2 with groups 0 and 1 holding 3 and 1 children and childIndex 0
        // gives 4 + 3 + 0 = 7. getChildAt only indexes rows that are currently attached, so an
        // off-screen row gives null and no animation starts.
        flatIndex += (groupIndex + 1) + childIndex
        val packageName = elv_clean.getChildAt(flatIndex)
        if (packageName != null) {
            val animation = TranslateAnimation(0f, -packageName.width.toFloat(), 0f, 0f)
            // Integer division sets the slide time, so speed 2 gives 2118 ms; speed must not be 0.
            animation.duration = (4237 / speed).toLong()
            animation.setAnimationListener(RemoveItemAnimationListener(
                this@OneCleanActivity, packageName, groupIndex, child, speed
            ))
            packageName.startAnimation(animation)
        }
    }

    fun findCachedViewById(id: Int): View? = findViewById(id)

    // Static accessors that take the activity as an argument and read or change its fields and
    // methods from outside objects.
    companion object {
        private val TAG: String get() = LogTags.TAG

        fun isAutoClean(a: OneCleanActivity) = a.autoClean
        fun setAutoClean(a: OneCleanActivity, value: Boolean) { a.autoClean = value }
        fun getGroupCount(a: OneCleanActivity) = a.groupCount
        fun getGroups(a: OneCleanActivity) = a.groups
        fun getAdapter(a: OneCleanActivity) = a.adapter
        fun getScanTimer(a: OneCleanActivity) = a.scanTimer
        fun getCleanTimer(a: OneCleanActivity) = a.cleanTimer
        fun setScanning(a: OneCleanActivity, value: Boolean) { a.scanning = value }
        fun setCleaning(a: OneCleanActivity, value: Boolean) { a.cleaning = value }
        fun setCleaned(a: OneCleanActivity, value: Boolean) { a.cleaned = value }
        fun getType(a: OneCleanActivity) = a.type
        fun setProgressScale(a: OneCleanActivity, value: Float) { a.progressScale = value }
        fun getContext(a: OneCleanActivity): Context = a
        fun getHostContext(a: OneCleanActivity): Context = a
        fun invokeOpenResultPage(a: OneCleanActivity) = a.openResultPage()
        fun invokeStartCleaning(a: OneCleanActivity) = a.startCleaning()
        fun invokeKillProcesses(a: OneCleanActivity, context: Context, processes: List<ItemGroup.ItemInfo>) = a.killProcesses(context, processes)
        fun invokeAnimateRemoveChild(a: OneCleanActivity, groupIndex: Int, childIndex: Int, child: ItemGroup.ItemInfo?, speed: Int) =
            a.animateRemoveChild(groupIndex, childIndex, child, speed)
        fun invokeDeleteFile(a: OneCleanActivity, file: File) = a.deleteFile(file)
    }
}
