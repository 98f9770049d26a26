/*
 * Exposes the timing layout's views as extension properties on Activity, and each read repeats
 * findViewById. Here btnClean is a Button, unlike the same-named property in the one-clean
 * package, so the import chooses which applies.
 */
package kotlinx.android.synthetic.main.activity_timing

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dalvevan.cleaner.R

val Activity.btnCall: Button get() = findViewById<Button>(R.id.btnCall)
val Activity.btnSms: Button get() = findViewById<Button>(R.id.btnSms)
val Activity.btnClean: Button get() = findViewById<Button>(R.id.btnClean)
val Activity.ivImg: ImageView get() = findViewById<ImageView>(R.id.ivImg)
val Activity.phoneContainer: LinearLayout get() = findViewById<LinearLayout>(R.id.phoneContainer)
val Activity.tvInfo: TextView get() = findViewById<TextView>(R.id.tvInfo)
