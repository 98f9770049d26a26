/*
 * Feeds activity events back into one AdSession. Created and resumed activities become its current
 * activity. Destroying the activity where the ad was shown ends the session, and resuming the
 * activity where it was clicked reports the time away. Other lifecycle events are ignored.
 */
package app.ad.report

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock
import app.util.LogUtils

class SessionLifecycleCallbacks(private val session: AdSession) :
    Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        session.currentActivity = activity.componentName
        LogUtils.debug("session", session.tag + " created:" + session.currentActivity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        var info = session.marks["show"]
        if (info != null) {
            // Only the activity that was in front at markShow ends the session; destroying any
            // other activity leaves it running.
            info = if (activity.componentName.equals(info.cmpName)) info else null
            if (info != null) {
                session.finish()
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {
        session.currentActivity = activity.componentName
        LogUtils.debug("session", session.tag + " resumed:" + session.currentActivity)
        // Back on the activity where the ad was clicked.
        val info = session.marks["click"]
        if (info != null && session.currentActivity != null && session.currentActivity!!.equals(
                info.cmpName
            )
        ) {
            // Both times come from elapsedRealtime, so the gap is in milliseconds and includes
            // deep sleep; e.g. a click at 10000 and a return at 25500 gives 15500.
            val duration = SystemClock.elapsedRealtime() - info.startTime
            LogUtils.debug(
                "session",
                session.tag + " time of stay in ad landing page:" + duration
            )
            if (session.listener != null) {
                session.listener.invoke(duration)
            }

            // Removing the mark reports each click once; later resumes of the same activity find
            // no click mark.
            session.marks.remove("click")
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {


    }

}
