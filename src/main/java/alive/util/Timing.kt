package alive.util

import app.common.util.SystemUtils

object Timing {
    /** True when more than expireInMillis have passed since startTime (or it lies ahead). */
    fun isExpired(startTime: Long, expireInMillis: Long): Boolean {
        return SystemUtils.isExpired(startTime, expireInMillis)
    }
}
