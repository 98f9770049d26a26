/*
 * Turns a Kotlin lambda taking a non-null `View` into a platform click listener.
 */
package app.common

import android.view.View

class ClickListener(val listener: (v: View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
        listener.invoke(v!!)
    }
}
