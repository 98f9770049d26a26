/*
 * Shows the settings screen by adding a SettingsFragment into the R.id.container view when
 * initViews runs.
 */
package com.dalvevan.cleaner.ui.activitys

import app.core.main.R
import app.base.activity.BaseActivity
import app.toolkit.dialog.SettingsFragment

//设置页面
class SettingsActivity : BaseActivity() {

    override fun initViews() {
        val trans = supportFragmentManager.beginTransaction()
        trans.add(R.id.container, SettingsFragment())
        trans.commit()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_settings
    }

}
