package com.splashad.core.holder.impl

import android.content.Context
import app.ui.splash.SplashLoadingViewConfig

/** The splash loading view with the app's own loading layout, used when no provider is registered. */
class DefaultSplashAdHolder(context: Context) : SplashAdHolder(context, SplashLoadingViewConfig(context))
