package app.log

import android.annotation.SuppressLint

/** Forwards [flush] calls to the current [sink], if any. */
@SuppressLint("LongLogTag")
object LogForwarder : LogSink {
    /** Target of forwarded calls, or null. */
    @JvmField
    var sink: LogSink? = null

    override fun flush() { sink?.flush() }
}
