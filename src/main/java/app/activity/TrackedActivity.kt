package app.activity

import androidx.appcompat.app.AppCompatActivity
import app.component.ListenerHub
import app.component.OrientationFixer
import app.core.BaseApplication
import android.os.Bundle

/**
 * Base activity that runs [ListenerHub] and [OrientationFixer] setup before creation
 * and reports pause/resume to the application's tracker.
 */
open class TrackedActivity : AppCompatActivity() {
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
