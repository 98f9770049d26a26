package com.dalvevan.cleaner.ui.activitys

import app.core.main.R
import app.base.activity.BaseActivity
import app.toolkit.dialog.SettingsFragment

//设置页面
class SettingsActivity : BaseActivity() {

    override fun initViews() {
        val trans = O0000Oo0().O00000Oo()
        trans.O000000o(R.id.container, SettingsFragment())
        trans.O000000o()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_settings
    }

}
