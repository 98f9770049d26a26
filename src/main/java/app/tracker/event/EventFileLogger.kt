/*
 * Appends serialized events to a log file in the app cache directory, and schedules rotation and
 * stats reporting on one low-priority background thread. initLogFile sets the file once, and only
 * in the main process. rotateFile and uploadLogFile use logFile with !!, so it must be set first.
 * Rotation closes the shared writer, then reads the file back and deletes it when the check
 * passes.
 */
package app.tracker.event

import android.os.Handler
import android.os.HandlerThread
import net.brisarex.hoursToMillis
import net.brisarex.mbToBytes
import net.brisarex.minutesToMillis
import net.brisarex.util.FileUtils
import net.brisarex.util.StreamUtils
import app.common.util.SystemUtils
import app.core.BaseApplication2 as BaseApp
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.nio.charset.Charset

internal const val MSG_REPORT_STATS = 3
internal const val MSG_ROTATE_FILE = 2
internal const val MSG_ADD_EVENT = 1
internal const val MSG_CALLBACK = 4

object EventFileLogger {
  private var logFile: File? = null
  private val handler: Handler

  /**
   * The thread is started before its looper is read, because getLooper waits until the thread has
   * prepared one.
   */
  init {
    val handlerThread = HandlerThread("rt_event", Thread.MIN_PRIORITY)
    handlerThread.start()
    handler = EventHandler(handlerThread, handlerThread.looper)
  }

  fun scheduleUpload() {
    handler.removeMessages(MSG_REPORT_STATS)
    handler.sendEmptyMessageDelayed(
        MSG_REPORT_STATS,
        7000)
  }

  /**
   * Removing any pending rotate first makes this a debounce. Writes at 0 ms and 2000 ms lead to a
   * single rotation near 5000 ms.
   */
  fun scheduleRotate() {
    handler.removeMessages(MSG_ROTATE_FILE)
    handler.sendEmptyMessageDelayed(
        MSG_ROTATE_FILE,
        3000)
  }

  private var writer: OutputStreamWriter? = null
  fun uploadLogFile() {
    var reader: InputStreamReader? = null
    try {
      reader = InputStreamReader(BufferedInputStream(FileInputStream(logFile!!)))
      val readText = reader.readText()
      // isWritable returns true, so any successful read ends in deletion. An IOException leaves
      // the file in place.
      if (readText.isEmpty() || isWritable(readText)) {
        logFile?.delete()
      }
    } catch (e: IOException) {
    } finally {
      StreamUtils.closeFinally(reader, null)
    }
  }

  fun isWritable(readText: String): Boolean {
    return true
  }

  internal fun rotateFile() {
    // If the file is gone, nothing is closed and the open writer stays in use.
    if (!logFile!!.exists()) return
    if (writer != null) {
      StreamUtils.closeQuietly(writer!!)
    }
    writer = null
    uploadLogFile()
  }

  internal fun writeEvent(adEvent: RtEvent) {
    appendLine(adEvent.toJsonString())
    scheduleRotate()
  }

  internal fun reportStats() {
    BaseApp.instance
    mapOf(
        999000 to 1L,
        999001 to minutesToMillis(2),
        999002 to minutesToMillis(5),
        999004 to minutesToMillis(15),
        999003 to minutesToMillis(30),
        999005 to hoursToMillis(1),
        999006 to hoursToMillis(2),
        999007 to hoursToMillis(6))
  }

  fun appendLine(json: String) {
    if (json.isEmpty() || !FileUtils.canWrite(logFile)) return
    // append only while the file is below 1 MB, otherwise start it over
    val fin = (logFile?.length() ?: 0) < mbToBytes(1)
    try {
      // The writer is opened once and reused. The size check therefore only matters when no writer
      // exists, as on the first write or after a rotation.
      val writer =
          writer ?: run {
            val logFile = logFile!!
            val newWriter =
                OutputStreamWriter(
                    BufferedOutputStream(FileOutputStream(logFile, fin)),
                    Charset.forName("utf-8"))
            this.writer = newWriter
            newWriter
          }
      // Records are separated by the trailing character written here, not by newlines. Flushing
      // each time means rotation reads complete records.
      writer.write(json + "\u03a9")
      writer.flush()
    } catch (e: IOException) {
      // be silent
    }
  }

  fun initLogFile() {
    if (SystemUtils.isCurrentMainProcess()) {
      if (logFile == null) {
        val baseDir = BaseApp.instance.cacheDir
        val absolutePath = baseDir.absolutePath
        logFile = File(absolutePath, "rt.log")
        scheduleRotate()
        scheduleUpload()
      }
    }
  }
}
