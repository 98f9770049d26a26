/*
 * Describes the activity a delegate acts on: it can launch activities, set content, find views and
 * finish, and it exposes the intent, window, finishing flag and underlying AppCompatActivity.
 */
package app.component

import androidx.appcompat.app.AppCompatActivity
import android.content.Intent
import android.view.View
import android.view.Window

interface ActivityHost {

    fun startActivity(intent: Intent)

    fun setContentView(layoutResId: Int)

    fun <TView : View> findViewById(id: Int): TView

    fun finish()

    val intent: Intent

    val window: Window

    val isFinishing: Boolean

    val activity: AppCompatActivity
}
