/*
 * Derives two byte figures from the device's used RAM (total minus available): a high one scaled
 * by one percent factor and a low one scaled by another. Each factor is drawn at random once,
 * stored through PrefsHelper and reused; a stored 0 counts as unset. After resetHighMemory or
 * resetLowMemory stamps the time, the matching figure is 0 until the idle minutes have passed.
 */
package app.popup.frequency

import android.app.ActivityManager
import android.content.Context
import com.special.base.application.BaseApplication
import kotlin.random.Random

/** Estimates the memory a boost frees (high) and the junk a clean removes (low), from the device's RAM. */
object MemoryEstimator {
    private const val KEY_RAM_FACTOR = "mem_ram_factor"
    private const val KEY_MEMORY_FACTOR = "mem_memory_factor"
    private const val KEY_CPU_FACTOR = "mem_cpu_factor"
    private const val KEY_LAUNCH_MINUTES = "mem_launch_minutes"
    private const val KEY_IDLE_MINUTES = "mem_idle_minutes"
    private const val KEY_HIGH_RESET = "mem_high_reset_time"
    private const val KEY_LOW_RESET = "mem_low_reset_time"

    var ramFactor = 0
    var memoryFactor = 0
    var cpuFactor = 0
    var launchMinutes = 0
    /**
     * 0 means not loaded; estimateHighMemory, getLowMemoryBytes and idleSince load their own value
     * on first use.
     */
    var idleMinutes = 0

    val instance: MemoryEstimator
        @JvmName("instance") get() = this

    @JvmStatic
    fun getInstance(): MemoryEstimator = this

    private fun prefs() = PrefsHelper.getInstance()

    /**
     * Random.nextInt excludes its upper bound, so (10, 25) gives 10 to 24; as every from shown is
     * at least 1, a picked value is never 0 and stays stored.
     */
    private fun loadOrPick(key: String, from: Int, until: Int): Int {
        var value = prefs().getInt(key, 0)
        if (value == 0) {
            value = Random.nextInt(from, until)
            prefs().putInt(key, value)
        }
        return value
    }

    fun loadRamFactor() { ramFactor = loadOrPick(KEY_RAM_FACTOR, 10, 25) }

    fun loadMemoryFactor() { memoryFactor = loadOrPick(KEY_MEMORY_FACTOR, 5, 15) }

    fun loadCpuFactor() { cpuFactor = loadOrPick(KEY_CPU_FACTOR, 1, 5) }

    fun loadLaunchMinutes() { launchMinutes = loadOrPick(KEY_LAUNCH_MINUTES, 3, 6) }

    fun loadIdleMinutes() { idleMinutes = loadOrPick(KEY_IDLE_MINUTES, 10, 30) }

    /**
     * Writes a new value and then reloads it; loadOrPick finds it non-zero and keeps it.
     */
    fun randomizeHighFactor() { prefs().putInt(KEY_RAM_FACTOR, Random.nextInt(10, 25)); loadRamFactor() }

    fun randomizeLowFactor() { prefs().putInt(KEY_MEMORY_FACTOR, Random.nextInt(5, 15)); loadMemoryFactor() }

    fun resetHighMemory() = prefs().putLong(KEY_HIGH_RESET, System.currentTimeMillis())

    fun resetLowMemory() = prefs().putLong(KEY_LOW_RESET, System.currentTimeMillis())

    private fun usedRam(): Long {
        val am = BaseApplication.getContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val info = ActivityManager.MemoryInfo()
        am.getMemoryInfo(info)
        // Clamped so that the result is never negative.
        return (info.totalMem - info.availMem).coerceAtLeast(0L)
    }

    /** Nothing to free again until the idle minutes have passed since the last reset. */
    private fun idleSince(key: String): Boolean {
        if (idleMinutes == 0) loadIdleMinutes()
        // With no reset stored the stamp is 0, so the figure is available at once; with idle set
        // to 10, a reset 9 minutes ago yields 0.
        return System.currentTimeMillis() - prefs().getLong(key, 0L) >= idleMinutes * 60_000L
    }

    fun estimateHighMemory(): Long {
        if (ramFactor == 0) loadRamFactor()
        // For 3 GiB used and factor 20: 3,221,225,472 × 20 / 100 = 644,245,094 bytes; multiplying
        // before dividing keeps integer precision.
        return usedRam() * ramFactor / 100
    }

    fun getHighMemoryBytes(): Long = if (idleSince(KEY_HIGH_RESET)) estimateHighMemory() else 0L

    fun getLowMemoryBytes(): Long {
        if (memoryFactor == 0) loadMemoryFactor()
        return if (idleSince(KEY_LOW_RESET)) usedRam() * memoryFactor / 100 else 0L
    }

    val lowMemoryBytes: Long
        @JvmName("lowMemory") get() = getLowMemoryBytes()
}
