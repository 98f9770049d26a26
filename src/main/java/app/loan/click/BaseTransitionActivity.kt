package app.loan.click

import android.content.Intent
import android.os.Bundle
import app.base.activity.BaseActivity
import app.cleaner.referrer.AnimRes
import app.util.StatusBarUtils

abstract class BaseTransitionActivity : BaseActivity(), TransitionCallback {

    open fun startActivityAndFinish(target: Class<*>, extras: Bundle?) {
        val intent = Intent(this, target)
        extras?.let { intent.putExtras(it) }
        startActivity(intent)
        finishWithSlide()
    }

    open fun startActivityWithSlide(target: Class<*>, extras: Bundle?) {
        val intent = Intent(this, target)
        extras?.let { intent.putExtras(it) }
        startActivity(intent)
        overridePendingTransition(AnimRes.push_bottom_in, AnimRes.alpha_out)
        finishWithFade()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val decorView = window.decorView
        decorView.systemUiVisibility = 4356
        StatusBarUtils.setImmersiveActivity(this)
        StatusBarUtils.setStatusBarModeActivity(this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun isSlideEnabled(): Boolean {
        return true
    }
}
