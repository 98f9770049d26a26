package com.dalvevan.cleaner.ui.activitys.loan

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.loan.click.TempActivityCloseTask

/** A see-through screen that closes itself shortly after it opens. */
class TempTransparentActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Handler(Looper.getMainLooper()).postDelayed(TempActivityCloseTask(this), 1000)
    }
}
