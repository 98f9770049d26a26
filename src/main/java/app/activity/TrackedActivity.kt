package app.activity

import O00000o0.O00000Oo.O000000o.O0000o0O
import app.component.ListenerHub
import app.component.OrientationFixer
import app.core.BaseApplication
import android.os.Bundle

/**
 * Base activity that runs [ListenerHub] and [OrientationFixer] setup before creation
 * and reports pause/resume to the application's tracker.
 */
open class TrackedActivity : O0000o0O() {
    override fun onCreate(savedInstanceState: Bundle?) {
        ListenerHub.dispatch(this)
        OrientationFixer.fixOrientation(this)
        super.onCreate(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        BaseApplication.app().tracker.onActivityDestroyed(this)
    }

    override fun onResume() {
        super.onResume()
        BaseApplication.app().tracker.onActivityCreated(this)
    }
}
