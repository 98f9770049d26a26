/*
 * Pairs an activity name with the elapsed-realtime moment a mark was taken; equality and hashing
 * use only the name, so marks on one activity compare equal whatever their times.
 */
package app.ad.report

import android.content.ComponentName
import android.os.SystemClock

class MarkInfo(cmpName: ComponentName) {
    val cmpName: ComponentName
    val startTime: Long

    init {
        this.cmpName = cmpName
        startTime = SystemClock.elapsedRealtime()
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is MarkInfo && cmpName == other.cmpName
    }

    override fun hashCode(): Int {
        return cmpName.hashCode()
    }

    override fun toString(): String {
        return "MarkInfo(" +
                "cmpName=" + cmpName +
                ")"
    }
}
