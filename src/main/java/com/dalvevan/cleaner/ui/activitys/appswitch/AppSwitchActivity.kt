package com.dalvevan.cleaner.ui.activitys.appswitch

import android.widget.ImageView
import android.widget.TextView
import app.base.activity.BaseActivity
import app.referrer.IdRes
import app.referrer.LayoutRes
import app.referrer.Strings
import app.ui.applock.AppLockGestureListener
import app.ui.applock.AppLockRetryListener
import app.ui.applock.AppSwitchCloseListener
import app.ui.applock.LockPrefs
import com.dalvevan.cleaner.ui.widgets.applock.GestureViewGroup
import kotlin.properties.Delegates

/**
 * 应用锁界面
 * 用于管理应用锁的设置和验证
 */
class AppSwitchActivity : BaseActivity() {

    /** 锁定状态委托 */
    var isLockEnabled: Boolean by Delegates.notNull()
    /** 锁屏状态 */
    var lockState = 0

    companion object {
        fun getLockState(activity: AppSwitchActivity): Int = activity.lockState

        fun setLockState(activity: AppSwitchActivity, state: Int) {
            activity.lockState = state
        }
    }

    /** 获取布局资源ID */
    override fun getLayoutId(): Int {
        return LayoutRes.activity_app_lock
    }

    /** 初始化视图组件 */
    override fun initViews() {
        // 设置关闭按钮点击事件
        // Set close button click listener
        findViewById<ImageView>(IdRes.ivBack).setOnClickListener(AppSwitchCloseListener(this))

        // 加载当前锁定状态和答案
        // Load current lock state and answer
        isLockEnabled = LockPrefs.isEnabled(applicationContext)
        val lockAnswer: IntArray? = LockPrefs.getAnswer(applicationContext)

        if (isLockEnabled && lockAnswer != null) {
            // 如果锁屏已启用，显示验证界面
            // If the lock screen is enabled, show the verification interface
            findViewById<TextView>(IdRes.tvLockHint).text = Strings.decode("")
            setLockAnswer(lockAnswer)
        } else {
            // 如果锁屏未启用，显示设置界面
            // If the lock screen is not enabled, show the setup interface
            findViewById<TextView>(IdRes.tvLockHint).text = Strings.decode("")
            setupGestureLock()
        }
    }


    /** 设置手势锁定界面 */
    fun setupGestureLock() {
        val gestureView = findViewById<GestureViewGroup>(IdRes.gestureLockViewGroup)
        gestureView.setGestureLockSet(true)
        gestureView.setOnGestureLockViewListener(AppLockGestureListener(gestureView, this))
    }

    /** 设置锁屏验证界面
     * 
     * @param answer 当前锁屏答案
     */
    fun setLockAnswer(answer: IntArray?) {
        val gestureView = findViewById<GestureViewGroup>(IdRes.gestureLockViewGroup)
        gestureView.setAnswer(answer)
        gestureView.setOnGestureLockViewListener(AppLockRetryListener(gestureView, this, answer))
    }
}
