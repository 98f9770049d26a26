package app.ui.listeners

import app.referrer.Strings

import java.io.File

class DeleteFilesTask(
    private val activity: OneCleanActivity,
    private val paths: MutableList<String>
) : Runnable {
    override fun run() {
        for (path in paths) {
            val filePath = Strings.decode("") + path + Strings.decode("")
            val file = File(filePath)
            OneCleanActivity.invokeDeleteFile(activity, file)
        }
    }

}
