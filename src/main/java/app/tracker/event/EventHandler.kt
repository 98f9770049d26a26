/*
 * Runs each message on the given looper's thread and routes it by its what code to
 * EventFileLogger. For callbacks it runs the Runnable held in obj, and it ignores other codes.
 */
package app.tracker.event

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message

internal class EventHandler(
    private val handlerThread: HandlerThread,
    looper: Looper,
) : Handler(looper) {
  override fun handleMessage(msg: Message) {
    when (msg.what) {
      MSG_REPORT_STATS -> EventFileLogger.reportStats()
      MSG_ROTATE_FILE -> EventFileLogger.rotateFile()
      MSG_ADD_EVENT -> EventFileLogger.writeEvent(msg.obj as RtEvent)
      MSG_CALLBACK -> (msg.obj as Runnable).run()
    }
  }
}
