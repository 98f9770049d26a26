/*
 * Shows an about screen with the app name and version, a back arrow in the title bar, and two text
 * rows that open web pages. initViews fills in the version and title text, makes the left icon
 * visible with a back arrow, and then calls setListeners, which registers the activity itself as
 * the click listener for the back icon and both rows. onClick then routes by view id: the back
 * icon closes the activity, and each row packs a title and a URL from Settings2.shared into a
 * Bundle and hands it to WebActivity through openActivity.
 */
package com.dalvevan.cleaner.ui.activitys

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.core.common.util.AppVersion
import app.core.main.DrawableRes
import app.core.main.IdRes
import app.core.main.LayoutRes
import app.referrer.StringResources
import app.referrer.Strings
import app.config.Settings2
import app.base.activity.BaseActivity

class AboutUsActivity : BaseActivity(), View.OnClickListener {

    override fun getLayoutId(): Int = LayoutRes.activity_about_us
    override fun initViews() {
        val mTvAboutasVersion = findViewById<TextView>(IdRes.tvAboutasVersion)
        // The version line is the app name, then a decoded string, then the version name read for
        // activityContext.
        mTvAboutasVersion.text = getString(StringResources.appName) + Strings.decode("") + AppVersion.getVersionName(
            activityContext
        )
        val mTvTitle = findViewById<TextView>(IdRes.tv_title)
        mTvTitle.text = getString(StringResources.about_us)
        val iv_left_icon = findViewById<ImageView>(IdRes.iv_left_icon)
        iv_left_icon.visibility = View.VISIBLE
        findViewById<ImageView>(IdRes.iv_left_icon).setImageResource(DrawableRes.ic_arrow_back)
        // Listeners are set only after the views above are configured, and setListeners looks each
        // view up again by id.
        setListeners()
    }

    fun setListeners() {
        findViewById<ImageView>(IdRes.iv_left_icon).setOnClickListener(this)
        findViewById<TextView>(IdRes.tvAboutasService).setOnClickListener(this)
        findViewById<TextView>(IdRes.tvAboutasPolicy).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // If v is null, viewId is null too, no id check below matches, and nothing happens.
        val viewId = v?.id;
        val viewBack = IdRes.iv_left_icon;
        // finish() does not return from the method, but the checks below cannot match the back
        // icon's id, so no page opens after it.
        if (viewId == viewBack) {
            finish();
        }
        val viewItemUser = IdRes.tvAboutasService;                                        // 用户使用条款
        if (v != null && viewId == viewItemUser) {
            val bundle = Bundle();
            // The title goes in first and the URL second, each under its own decoded key, and both
            // reach WebActivity inside the Bundle.
            bundle.putString(Strings.decode(""), getString(StringResources.register_name));
            bundle.putString(Strings.decode(""), Settings2.shared.getServiceUrl());
            openActivity(WebActivity::class.java, bundle);
        } else {
            val viewItemPrivacy = IdRes.tvAboutasPolicy;                                        // 隐私保护协议
            if (v != null && viewId == viewItemPrivacy) {
                val bundle = Bundle();
                bundle.putString(Strings.decode(""), getString(StringResources.privacy_name));
                bundle.putString(Strings.decode(""), Settings2.shared.getPrivacyUrl());
                openActivity(WebActivity::class.java, bundle);
            }
        }
    }
}
