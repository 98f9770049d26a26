package app.event

/** Download progress shown by the download dialog, in bytes. */
class Event(val downloaded: Long, val total: Long)
