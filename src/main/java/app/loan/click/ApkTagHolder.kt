package app.loan.click

import com.dalvevan.cleaner.ui.activitys.loan.ApkActivity

object ApkTagHolder {

    val tag: String = ApkActivity::class.java.simpleName
    val TAG: String = tag
}
