package net.brisarex.util

import java.io.Closeable

object StreamUtils {
    /** Closes the stream; a failure to close is added to [cause] when there is one, else dropped. */
    @JvmStatic
    fun closeFinally(closeable: Closeable?, cause: Throwable?) {
        try {
            closeable?.close()
        } catch (e: Throwable) {
            cause?.addSuppressed(e)
        }
    }

    @JvmStatic
    fun closeQuietly(closeable: Closeable) {
        try {
            closeable.close()
        } catch (_: Exception) {
        }
    }
}
