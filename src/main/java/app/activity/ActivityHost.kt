package app.activity

import androidx.appcompat.app.AppCompatActivity

/** What a host activity offers the component it runs. */
interface ActivityHost {
    fun close()

    fun getActivity(): AppCompatActivity
}
