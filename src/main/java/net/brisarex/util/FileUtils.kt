package net.brisarex.util

import java.io.File

object FileUtils {
    /** True when the file can be written: it is writable, or it is missing and its folder is writable. */
    @JvmStatic
    fun canWrite(file: File?): Boolean {
        if (file == null) return false
        if (file.exists()) return file.canWrite()
        val parent = file.parentFile ?: return false
        return parent.exists() && parent.canWrite()
    }
}
