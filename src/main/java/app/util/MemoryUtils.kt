package app.util

import android.app.ActivityManager
import android.content.Context
import app.referrer.Strings
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

object MemoryUtils {

    /**
     * Gets the total memory of the local device, read from the second field
     * of the first line of the memory info file.
     *
     * @return The total memory of the local device, or 0 on failure.
     */
    val totalMemory: Long
        get() {
            val path = Strings.decode("")
            var total = 0L
            try {
                val fr = FileReader(path)
                val br = BufferedReader(fr, 8192)
                val m = br.readLine()
                val pattern = Regex(Strings.decode(""))
                val arrayOfString = pattern.split(m, 0).toTypedArray()
                total = Integer.valueOf(arrayOfString[1]).toLong()
                br.close()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            return total
        }

    /**
     * Gets the used memory of the local device in bytes.
     *
     * @return The used memory of the local device in bytes, or 0 on read failure.
     */
    fun getUsedMemory(context: Context?): Long {
        val path = Strings.decode("")
        try {
            val fr = FileReader(path)
            val br = BufferedReader(fr, 8192)
            val line = br.readLine()

            val start = line.indexOf(Strings.decode(""))
            val value = line.substring(start)
            br.close()

            val pattern = Strings.decode("")
            return Regex(pattern).replace(value, "").toLong() * 1024 - getAvailableMemory(context)
        } catch (ex: IOException) {
            ex.printStackTrace()
            return 0
        }
    }

    /**
     * Gets the available memory of the local device in bytes.
     *
     * @return The available memory of the local device in bytes.
     */
    fun getAvailableMemory(context: Context?): Long {
        val am = context?.getSystemService(Strings.decode("")) as ActivityManager
        val mi = ActivityManager.MemoryInfo()
        am.getMemoryInfo(mi)
        return mi.availMem
    }


}
