/*
 * Runnable that builds a File for each path, placed between two decoded strings, and hands each to
 * OneCleanActivity.invokeDeleteFile in list order.
 */
package app.ui.listeners

import app.referrer.Strings
import com.dalvevan.cleaner.ui.activitys.OneCleanActivity

import java.io.File

class DeleteFilesTask(
    private val activity: OneCleanActivity,
    private val paths: List<String>
) : Runnable {
    override fun run() {
        for (path in paths) {
            val filePath = Strings.decode("") + path + Strings.decode("")
            val file = File(filePath)
            OneCleanActivity.invokeDeleteFile(activity, file)
        }
    }

}
