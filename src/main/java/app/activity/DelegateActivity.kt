/*
 * Wraps TrackedActivity so that an optional ActivityDelegate, set through the public delegate
 * field, receives nearly every lifecycle, input, menu, result and fragment callback. Most
 * overrides call super first and then pass the same arguments on, so the base classes finish their
 * own work before the delegate runs. Navigate-up and back reverse this order: the delegate is
 * asked first, and the default runs only if it does not return true. While delegate is null, each
 * callback acts like the plain base activity, except the two menu methods, which then return
 * false.
 */
package app.activity

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.component.ActivityDelegate
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent

/** Host activity that delegates lifecycle events to an [ActivityDelegate]. */
open class DelegateActivity : TrackedActivity(), ActivityHost {
    companion object

    /** Current delegate receiving lifecycle callbacks, or null. */
    var delegate: ActivityDelegate? = null

    /** Finishes this activity. */
    override fun close() { finish() }

    /** Lets the delegate handle this first, falling back to the default behavior. */
    override fun onSupportNavigateUp(): Boolean {
        // A true from the delegate consumes the event and skips the default up navigation, while
        // false or a missing delegate falls through to super.
        delegate?.let { if (it.onNavigateUp()) return true }
        return super.onSupportNavigateUp()
    }

    /** Passes the base context to the delegate before attaching it. */
    override fun attachBaseContext(newBase: Context) {
        // The framework calls this before onCreate, so the delegate sees the context only if it
        // was assigned while the activity was being constructed.
        delegate?.attachBaseContext(newBase)
        super.attachBaseContext(newBase)
    }

    override fun dispatchTouchEvent(evt: MotionEvent): Boolean {
        // The delegate observes every touch, but its return value is ignored, so the dispatch
        // result always comes from super.
        delegate?.onTouchEvent(evt)
        return super.dispatchTouchEvent(evt)
    }

    override fun onActivityResult(r: Int, o: Int, i: Intent?) {
        super.onActivityResult(r, o, i)
        delegate?.onActivityResult(r, o, i)
    }

    override fun onBackPressed() {
        // A null delegate yields null, which is not true, so the default back handling runs.
        if (delegate?.onBackPressed() != true) super.onBackPressed()
    }

    override fun onConfigurationChanged(n: Configuration) {
        super.onConfigurationChanged(n)
        delegate?.onConfigurationChanged(n)
    }

    override fun onCreate(b: Bundle?) {
        super.onCreate(b)
        delegate?.onCreate(b)
    }

    override fun onCreateOptionsMenu(m: Menu?): Boolean {
        super.onCreateOptionsMenu(m)
        // The result from super is discarded, so with no delegate this returns false and no
        // options menu is shown.
        return delegate?.onCreateOptionsMenu(m) ?: false
    }

    override fun onDestroy() {
        super.onDestroy()
        delegate?.onDestroy()
    }

    override fun onNewIntent(i: Intent?) {
        super.onNewIntent(i)
        delegate?.onNewIntent(i)
    }

    override fun onOptionsItemSelected(i: MenuItem?): Boolean {
        // As with the menu, the result from super is discarded, and a missing delegate reports the
        // item as unhandled.
        super.onOptionsItemSelected(i)
        return delegate?.onOptionsItemSelected(i) ?: false
    }

    override fun onPause() {
        super.onPause()
        delegate?.onPause()
    }

    override fun onPostCreate(b: Bundle?) {
        super.onPostCreate(b)
        // The delegate's second parameter always receives null here.
        delegate?.onPostCreate(b, null)
    }

    override fun onPostResume() {
        super.onPostResume()
        delegate?.onPostResume()
    }

    override fun onRequestPermissionsResult(rc: Int, p: Array<String>, g: IntArray) {
        super.onRequestPermissionsResult(rc, p, g)
        delegate?.onRequestPermissionsResult(rc, p, g)
    }

    override fun onRestart() {
        super.onRestart()
        delegate?.onRestart()
    }

    override fun onRestoreInstanceState(s: Bundle?) {
        super.onRestoreInstanceState(s)
        delegate?.onRestoreInstanceState(s)
    }

    override fun onResume() {
        super.onResume()
        delegate?.onResume()
    }

    override fun onSaveInstanceState(o: Bundle) {
        super.onSaveInstanceState(o)
        delegate?.onSaveInstanceState(o)
    }

    override fun onStart() {
        super.onStart()
        delegate?.onStart()
    }

    override fun onStop() {
        super.onStop()
        delegate?.onStop()
    }

    override fun onTrimMemory(l: Int) {
        super.onTrimMemory(l)
        delegate?.onTrimMemory(l)
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        delegate?.onUserInteraction()
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        delegate?.onUserLeaveHint()
    }

    override fun onWindowFocusChanged(h: Boolean) {
        super.onWindowFocusChanged(h)
        delegate?.onWindowFocusChanged(h)
    }

    override fun startActivity(v: Intent?, r: Bundle?) {
        // This only forwards to super, and the delegate is not told about launched activities.
        super.startActivity(v, r)
    }

    override fun onAttachFragment(f: Fragment) {
        super.onAttachFragment(f)
        delegate?.onAttachFragment(f)
    }

    /**
     * Satisfies ActivityHost by returning this instance itself.
     */
    override fun getActivity(): AppCompatActivity = this
}
