package com.splashad.core.holder.impl

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider

/** A registered provider of the splash loading view. */
interface SplashAdProvider : IProvider {
    fun createHolder(activity: Activity): SplashAdHolder?
}
