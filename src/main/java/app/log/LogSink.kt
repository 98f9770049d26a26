package app.log

/** Receives calls forwarded by [LogForwarder]. */
interface LogSink {
    fun flush()
}
