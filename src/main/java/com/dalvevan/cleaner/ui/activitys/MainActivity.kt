/*
 * Hosts the app's main screen: a ViewPager2 with swiping turned off. Its first page is a home
 * fragment chosen by channel, and on channel 101 only it also gets toolkit and "me" pages and a
 * bottom tab bar. initViews builds the pager, loads the MemoryEstimator factors, posts a
 * DeferredMainRunnable, registers the app-status listener, logs a launch event and preloads three
 * ads. A back press first offers a PopupLimiter popup. If none shows, the task moves to the
 * background and exitPending is set, so the next onStop reruns the home fragment's initViews and
 * selects the home tab. The companion exposes tag, checkPendingSetup and exitPending to code
 * outside the class.
 */
package com.dalvevan.cleaner.ui.activitys

import android.annotation.SuppressLint
import android.content.Intent
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.AppUtils
import app.ads.core.AdManagers
import app.ads.ids.AdPositionIds
import app.analytics.FirebaseEventLogger
import app.base.activity.BaseActivity
import app.device.ChannelUtil
import app.device.ResourceIdUtil
import app.net.config.WifiConfigHolder
import app.net.config.state.ExtendedControllerProvider
import app.permission.PermissionUtil
import app.popup.frequency.MemoryEstimator
import app.popup.frequency.PopupLimiter
import app.popup.frequency.PrefsHelper
import app.referrer.ColorRes
import app.referrer.IdRes
import app.referrer.LayoutRes
import app.referrer.Strings
import app.toolkit.dialog.BaseViewFragment
import app.toolkit.dialog.HomeFragment
import app.toolkit.dialog.HomeFragment2
import app.toolkit.dialog.MeFragment
import app.toolkit.dialog.SettingsFragment
import app.toolkit.dialog.ToolkitFragment
import app.loan.adapter.ActionList
import app.ui.listeners.ActivityLifecycleCallback
import app.ui.listeners.AudioManagerProvider
import app.ui.listeners.BackPressCallback
import app.ui.listeners.CleanerInfoProvider
import app.ui.listeners.DeferredMainRunnable
import app.ui.listeners.PageChangeListener
import app.ui.listeners.PermissionResultCallback
import app.util.DeviceId
import app.util.LogUtils
import app.util.WifiHelper

/**
 * 主界面Activity类
 *
 * 该类继承自BaseActivity，负责应用的主界面展示。
 * 主要功能包括：
 * 1. 使用ViewPager2实现多页面切换，支持首页、工具箱和"我的"页面
 * 2. 管理底部导航栏，提供页面间的快速切换
 * 3. 预加载广告
 * 4. 处理返回键，未弹出弹窗时将任务移至后台
 * 5. 管理权限申请
 *
 * 在渠道101下显示所有页面
 */
class MainActivity : BaseActivity(), ExtendedControllerProvider, View.OnClickListener {
    /**
     * Created on first access, bound to this activity in initViews and released in onDestroy.
     */
    private val tracker: WifiConfigHolder by lazy(CleanerInfoProvider)
    // 首个页面
    private var contentHandler: Fragment? = null

    // 音频管理器
    private val audioManager: AudioManager by lazy(AudioManagerProvider(this))
    /**
     * Set when a back press sends the task to the background without showing a popup. onStop reads
     * it to reset the home page and then clears it, and setExitPending can also write it.
     */
    private var exitPending = false

    // 是否显示额外的标签
    private var extraTabsShown = false


    private val tag: String = MainActivity::class.java.simpleName

    /**
     * Registered with AppUtils in initViews and unregistered in onDestroy. The two calls must stay
     * paired so the listener does not outlive the activity.
     */
    private val eventListener = ActivityLifecycleCallback(this)


    /**
     * 获取页面布局ID
     *
     * @return 页面布局ID
     */
    override fun getLayoutId(): Int = LayoutRes.activity_main


    /**
     * setupViewPager must run before the extraTabsShown check, because it is the only place that
     * sets the flag.
     */
    override fun initViews() {
        LogUtils.debug(tag, Strings.decode(""))

        tracker.bind(this)

        setupStatusBar()

        // 设置ViewPager适配器
        setupViewPager()

        // True only on channel 101. Clicking home goes through onClick, which selects page 0 and
        // applies the initial tab colors.
        if (extraTabsShown){
            showTabBar()
            findViewById<LinearLayout>(IdRes.ll_home).performClick()
        }
        // The runnable is posted to the pager's queue, so it runs after the current layout pass
        // instead of during initViews.
        findViewById<ViewPager2>(IdRes.vp_content).post(DeferredMainRunnable(this))

        AppUtils.registerAppStatusChangedListener(eventListener)

        reportLaunch()

        // Preloads one interstitial and two native ads so they are ready before any page requests
        // them.
        AdManagers.getInterstitialManager().preloadAd(activityContext,AdPositionIds.resultPageInterstitialId)
        AdManagers.getNativeManager().preloadAd(activityContext,AdPositionIds.splashAppOpenId)
        AdManagers.getNativeManager().preloadAd(activityContext,AdPositionIds.backupNativeId)
    }

    /**
     * Each read builds a new fragment: channels 107, 108 and 109 get HomeFragment2 and every other
     * channel gets HomeFragment. Only setupViewPager reads it.
     */
    private val pageStrategy: Fragment
        get() = if (ChannelUtil.isChannel107() || ChannelUtil.isChannel109() || ChannelUtil.isChannel108()) {
            HomeFragment2()
        } else {
            HomeFragment()
        }

    private fun setupViewPager() {
        // Pages are added in the order home, toolkit, me, giving positions 0, 1 and 2, which
        // onClick relies on.
        val fragmentAdapter = ActionList(this)
        findViewById<ViewPager2>(IdRes.vp_content).adapter = fragmentAdapter
        // 构建页面列表
        contentHandler = pageStrategy
        // contentHandler keeps the same instance that the adapter shows, so onStop can refresh
        // that exact page.
        fragmentAdapter.add(contentHandler)
        // 渠道101时，显示所有页面
        if (ChannelUtil.getChannel() == 101) {
            SettingsFragment().setShowLeftIcon(false)
            fragmentAdapter.add(ToolkitFragment.create())
            // 添加"我的"页面
            fragmentAdapter.add(
                MeFragment.factory
                    .create())
            extraTabsShown = true
        }
        // 禁用ViewPager手势滑动
        findViewById<ViewPager2>(IdRes.vp_content).isUserInputEnabled = false
        // 设置页面切换监听器
        findViewById<ViewPager2>(IdRes.vp_content).registerOnPageChangeCallback(PageChangeListener(fragmentAdapter))
        // 默认显示第一个页面
        findViewById<ViewPager2>(IdRes.vp_content).currentItem = 0
    }

    /**
     * Loads the RAM, launch-minute, memory, CPU and idle-minute factors into the MemoryEstimator
     * singleton. It is rerun from onNewIntent so a reused activity reloads them.
     */
    private fun setupStatusBar() {
        val instance = MemoryEstimator.getInstance()
        instance.loadRamFactor()
        instance.loadLaunchMinutes()
        instance.loadMemoryFactor()
        instance.loadCpuFactor()
        instance.loadIdleMinutes()
    }

    /**
     * Sends one analytics event whose bundle carries the DeviceId value.
     */
    private fun reportLaunch() {
        val params = Bundle()
        params.putString(Strings.decode(""), DeviceId().getDeviceId())
        FirebaseEventLogger.getInstance().logEventWithContext(this, Strings.decode(""), params)
        LogUtils.debug(tag, Strings.decode(""))
    }


    /**
     * Only logs an analytics event with no parameters. onResume calls it, so it fires on every
     * resume.
     */
    private fun showInterstitialAd() {
        FirebaseEventLogger.getInstance().logEventWithContext(this, Strings.decode(""), null)
    }


    /**
     * Reveals the divider and tab row and wires the three tabs to onClick. It is only called on
     * channel 101, so tab clicks exist only there.
     */
    private fun showTabBar() {
        findViewById<View>(IdRes.v_line).visibility = View.VISIBLE
        findViewById<LinearLayout>(IdRes.ll_tab).visibility = View.VISIBLE
        // 设置各标签的点击事件监听器
        findViewById<LinearLayout>(IdRes.ll_home).setOnClickListener(this)
        findViewById<LinearLayout>(IdRes.ll_tookit).setOnClickListener(this)
        findViewById<LinearLayout>(IdRes.ll_mine).setOnClickListener(this)
    }

    /**
     * The stored flag defaults to true, so the first call requests permission. It is set to false
     * before the request, so later calls skip it whatever the request's result.
     */
    private fun checkPendingSetup() {
        if (PrefsHelper.getInstance().getBoolean(Strings.decode(""), true)) {
            PrefsHelper.getInstance().putBoolean(Strings.decode(""), false)
            requestStoragePermission()
        }
    }

    /**
     * 请求存储权限
     *
     * 根据Android版本请求相应的权限，并设置权限结果回调
     */
    private fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            PermissionUtil.createRequest(this)
                .build(Strings.decode(""))
                .request(PermissionResultCallback)
        } else {
            PermissionUtil.createRequest(this)
                .build(Strings.decode(""))
                .request(PermissionResultCallback)
        }
    }


    /**
     * 处理返回键事件
     *
     * 先尝试显示弹窗；未显示时将任务移至后台并标记退出
     */
    override fun onBackPressed() {
        LogUtils.info(tag, Strings.decode(""))
        // tryShow returns true when it shows a popup. In that case the back press is consumed and
        // the activity stays in front.
        if (!PopupLimiter.getInstance().tryShow(this,BackPressCallback(this))) {
            // The task is sent to the background before super runs, and exitPending marks that
            // onStop should reset the home page.
            moveTaskToBack(true)
            exitPending = true
            super.onBackPressed()
        }
    }

    override fun onClick(v: View?) {
        // A null view or an unknown id matches no branch, and updateTabColors then returns early
        // for null.
        when (v?.id) {
            IdRes.ll_home -> {
                findViewById<ViewPager2>(IdRes.vp_content).currentItem = 0
                logEvent(Strings.decode(""))
            }
            IdRes.ll_tookit -> {
                findViewById<ViewPager2>(IdRes.vp_content).currentItem = 1
                logEvent(Strings.decode(""))
            }
            IdRes.ll_mine -> {
                findViewById<ViewPager2>(IdRes.vp_content).currentItem = 2
                logEvent(Strings.decode(""))
            }
        }
        // Runs after the page switch, so the tab that was clicked is the one highlighted.
        updateTabColors(v)
    }

    override fun onDestroy() {
        AppUtils.unregisterAppStatusChangedListener(eventListener)
        WifiHelper.getInstance(this).release()
        tracker.release()
        super.onDestroy()
    }

    /**
     * Both volume keys adjust the music stream, show the system volume UI and return true so the
     * event is consumed. All other keys fall through to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                audioManager.adjustStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    AudioManager.ADJUST_RAISE,
                    AudioManager.FLAG_SHOW_UI
                )
                return true
            }
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                audioManager.adjustStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    AudioManager.ADJUST_LOWER,
                    AudioManager.FLAG_SHOW_UI
                )
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent) {
        // super.onNewIntent runs before the estimator factors are reloaded.
        LogUtils.debug(tag, Strings.decode(""))
        super.onNewIntent(intent)
        setupStatusBar()
    }

    override fun onResume() {
        super.onResume()
        // On every resume an analytics event is logged, then a popup is offered with no action
        // attached.
        showInterstitialAd()
        // 尝试显示弹窗（不设置动作）
        PopupLimiter.getInstance().tryShow(this,null)
    }

    override fun onStop() {
        super.onStop()
        // Only after a back press has backgrounded the task. The home fragment's initViews reruns
        // and the home tab is clicked, so the user returns to page 0.
        if (this.exitPending) {
            (contentHandler as BaseViewFragment).initViews()
            findViewById<LinearLayout>(IdRes.ll_home).performClick()
            this.exitPending = false
        }
    }

    private fun logEvent(eventName: String) {
        // 记录事件
        FirebaseEventLogger.getInstance().logEventWithContext(this, eventName, null)
    }

    /**
     * 更新底部导航栏标签颜色
     * 当前选中标签高亮显示，其他标签变灰
     *
     * @param selectedTab 当前选中的标签
     */
    @SuppressLint("ResourceAsColor")
    private fun updateTabColors(selectedTab: View?) {
        // Returns early on null, so a click with no view leaves the colors unchanged.
        selectedTab ?: return
        val parent = findViewById<LinearLayout>(IdRes.ll_tab)
        for (child in parent.children){
            if (child == selectedTab){
                // A lookup that returns 0 falls back to color_6726FF. For example, resId 0 gives
                // color_6726FF, and any nonzero id is used as is.
                val resId = ResourceIdUtil.getResourceId(activityContext, Strings.decode(""))
                val color = if (resId != 0) resId else ColorRes.color_6726FF
                // Each tab child is cast to a ViewGroup and expected to hold an ImageView at index
                // 0 and a TextView at index 1. Every tab that was not selected is tinted
                // color_909090.
                val group = child as ViewGroup
                (group.getChildAt(0) as ImageView).setColorFilter(resources.getColor(color,null))
                (group.getChildAt(1) as TextView).setTextColor(resources.getColor(color,null))
            }else{
                val group = child as ViewGroup
                (group.getChildAt(0) as ImageView).setColorFilter(resources.getColor(ColorRes.color_909090,null))
                (group.getChildAt(1) as TextView).setTextColor(resources.getColor(ColorRes.color_909090,null))
            }
        }
    }



    /**
     * Static entry points that read tag, run checkPendingSetup and set exitPending on a given
     * instance from outside the class.
     */
    companion object {
        fun getTag(instance: MainActivity): String {
            return instance.tag
        }

        fun runPendingCheck(instance: MainActivity) {
            instance.checkPendingSetup()
        }

        fun setExitPending(instance: MainActivity, value: Boolean) {
            instance.exitPending = value
        }
    }
}
