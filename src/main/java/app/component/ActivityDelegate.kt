/*
 * Forwards activity operations to the ActivityHost passed at construction and offers overridable
 * lifecycle, menu, touch and result callbacks for subclasses. Protected helpers such as intent(),
 * window(), findViewById and startActivity read from or act through that host, so the delegate
 * keeps no activity reference of its own. Every callback does nothing by default. The Boolean
 * callbacks return true for menu creation, item selection and touch, and false for onNavigateUp
 * and onBackPressed. Subclasses must implement isEnabled. Nothing in this class calls the
 * callbacks itself.
 */
package app.component

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.PersistableBundle
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.Window

abstract class ActivityDelegate(private val component: ActivityHost) {

    protected fun intent(): Intent {
        return component.intent
    }

    protected val isFinishing get() = component.isFinishing

    protected open fun finish() {
        component.finish()
    }

    protected fun window(): Window {
        return component.window
    }

    protected open fun setContentView(layoutResId: Int) {
        component.setContentView(layoutResId)
    }

    protected open fun startActivity(intent: Intent) {
        component.startActivity(intent)
    }

    /**
     * TView is taken from the type the caller expects and is passed straight through to the host's
     * findViewById.
     */
    protected fun <TView : View> findViewById(id: Int): TView {
        return component.findViewById(id)
    }

    /**
     * Both host and activity() return the same component.activity. host is public, while
     * activity() is visible only to subclasses.
     */
    val host: AppCompatActivity get() = component.activity

    protected fun activity(): AppCompatActivity {
        return component.activity
    }

    open fun onCreate(savedInstanceState: Bundle?) {

    }

    open fun onPostCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {

    }

    open fun onWindowFocusChanged(hasFocus: Boolean) {

    }

    open fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return true
    }

    open fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return true
    }

    open fun onTouchEvent(event: MotionEvent): Boolean {
        return true
    }

    open fun onTrimMemory(level: Int) {

    }

    open fun onNavigateUp(): Boolean = false

    open fun onUserInteraction() {}

    abstract fun isEnabled(): Boolean

    open fun onBackPressed(): Boolean {
        return false
    }

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    open fun onSaveInstanceState(outState: Bundle?) {

    }

    open fun onRestoreInstanceState(savedInstanceState: Bundle?) {

    }

    open fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {

    }

    open fun onAttachFragment(fragment: Fragment) {

    }

    open fun onNewIntent(intent: Intent?) {

    }

    open fun onConfigurationChanged(newConfig: Configuration) {

    }

    open fun onStart() {

    }

    open fun onResume() {

    }

    open fun onPause() {

    }

    open fun onStop() {

    }

    open fun onDestroy() {

    }

    open fun onRestart() {

    }

    open fun onPostResume() {

    }

    open fun onUserLeaveHint() {

    }

    open fun onLowMemory() {

    }

    /**
     * Returns the given context unchanged unless a subclass overrides it to wrap or replace it.
     */
    open fun attachBaseContext(base: Context): Context {
        return base
    }
}
