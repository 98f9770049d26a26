/*
 * Decides whether the guide dialog may be shown and shows it, keeping its throttling state in
 * PrefsHelper so it survives restarts. tryShow runs its checks in order: ten minutes since the
 * last show, fewer than seven shows today, no dialog of its own visible, a free slot from
 * pickSlot, and a live activity. The daily count and the rotation index both restart when the last
 * show was not today. A successful show raises the count and records the time, and the next call
 * checks both.
 */
package app.popup.frequency

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.text.format.DateUtils
import androidx.fragment.app.FragmentActivity
import app.referrer.Strings
import app.callback.Callback
import app.ui.guide.BackGuideDialog
import app.util.LogUtils

class PopupLimiter {
    /**
     * Kept only in memory. isDialogShowing inspects it, so the open-dialog check covers only
     * dialogs shown through this instance.
     */
    private var currentDialog: BackGuideDialog? = null

    companion object {
        private val slotKey = Strings.decode("")
        private val lastShownKey = Strings.decode("")
        private val dailyCountKey = Strings.decode("")
        /**
         * A slot index is a position in this list. Any index at or past its size is treated as 0.
         */
        private val SLOTS = listOf(
            Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""),
            Strings.decode("")
        )

        private val INSTANCE = kotlin.lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PopupLimiter() }
        fun getInstance(): PopupLimiter = INSTANCE.value
    }

    /**
     * Forces the stored index to 0 when it is out of range or the last show was not today, then
     * writes it back so the reset persists. A last-shown time of 0 is never today, so a first run
     * starts at 0.
     */
    fun getSlot(): Int {
        var slot = PrefsHelper.getInstance().getInt(slotKey, 0)
        val lastShownTime = getLastShownTime()
        if (slot >= SLOTS.size || !DateUtils.isToday(lastShownTime)) {
            slot = 0
        }
        setSlot(slot)
        return slot
    }

    fun setSlot(slot:Int){
        val normalizedSlot = if (slot >= SLOTS.size) 0 else slot
        PrefsHelper.getInstance().putInt(slotKey, normalizedSlot)
    }

    /**
     * Zeroes the stored count when the last show was on an earlier day or never happened, so the
     * cap of seven restarts each calendar day.
     */
    fun getDailyCount(): Int {
        val lastShownTime = getLastShownTime()
        var count = PrefsHelper.getInstance().getInt(dailyCountKey, 0)
        if (!DateUtils.isToday(lastShownTime)) {
            count = 0
            setDailyCount(count)
        }
        return count
    }

    fun getLastShownTime(): Long {
        return PrefsHelper.getInstance().getLong(lastShownKey, 0)
    }

    fun setLastShownTime(time:Long) {
        PrefsHelper.getInstance().putLong(lastShownKey, time)
    }

    fun setDailyCount(count:Int) {
        PrefsHelper.getInstance().putInt(dailyCountKey, count)
    }

    fun isDialogShowing():Boolean {
        return (currentDialog != null && currentDialog!!.dialog?.isShowing == true)
    }
    fun tryShow(context: Context, callback: Callback?):Boolean {
        val currentTime = System.currentTimeMillis()
        val lastTime = getLastShownTime()
        // The window is 600,000 ms. A show 9 minutes ago is rejected and one 10 minutes ago
        // passes.
        if (currentTime - lastTime < 10 * 60 * 1000) {
            LogUtils.debug(TAG, Strings.decode(""))
            return false
        }
        val dailyCount = getDailyCount()
        // The seventh show of a day leaves the count at 7, so any later attempt that day returns
        // false.
        if (dailyCount >= 7) {
            LogUtils.debug(TAG, Strings.decode(""))
            return false
        }
        if (isDialogShowing()){
            LogUtils.debug(TAG, Strings.decode(""))
            return false
        }
        val slot = getSlot()
        val available = pickSlot(slot, 0)
        if (TextUtils.isEmpty(available)) {
            LogUtils.debug(TAG, Strings.decode(""))
            return false
        }
        // The context must be a FragmentActivity, because it is cast here and again for the
        // fragment manager.
        val activity = context as Activity
        if (activity.isFinishing || activity.isDestroyed) {
            LogUtils.info(TAG, Strings.decode(""))
            return false
        }

        LogUtils.info(TAG, "${Strings.decode("")}${callback == null}${Strings.decode("")}")
        // Khởi tạo dialog mới chỉ khi cần show
        currentDialog = BackGuideDialog.newInstance(available)
        currentDialog?.listener = callback
        currentDialog?.show((activity as FragmentActivity).supportFragmentManager, Strings.decode("")
        )
        // The count and time are written only after show, so every earlier return leaves the
        // cooldown and the daily cap unchanged.
        setDailyCount(dailyCount + 1)
        setLastShownTime(System.currentTimeMillis())
        return true
    }

    /**
     * Tries slots from slot onward, wrapping after the last and skipping any whose TimeStore time
     * is today. After six tries it returns an empty string. The returned slot's successor is
     * stored as the next start. Example: start 4, with slots 4 and 5 used today and slot 0 not,
     * goes 4, 5, then 6, which wraps to 0. It stores 1 and returns SLOTS[0].
     */
    fun pickSlot(slot:Int, step:Int):String {
        if(step >= SLOTS.size) {
            LogUtils.debug(TAG, Strings.decode(""))
            return ""
        }
        val finalSlot = if (slot >= SLOTS.size) 0 else slot
        val slotName = SLOTS[finalSlot]
        val slotTime = TimeStore.getInstance().getTimeByName(slotName)
        val nextRotate = finalSlot + 1
        if (DateUtils.isToday(slotTime)){
            LogUtils.debug(TAG, Strings.decode("")+nextRotate+Strings.decode("")+(step + 1))
            return pickSlot(nextRotate, step + 1)
        }
        LogUtils.debug(TAG, Strings.decode("")+slotName+Strings.decode("")+nextRotate)
        setSlot(nextRotate)
        return slotName
    }

    private val TAG = Strings.decode("")
}
