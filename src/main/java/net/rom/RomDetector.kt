/*
 * Each check lowercases Build.MANUFACTURER and Build.BRAND and reports a match when either equals
 * one of the given names exactly.
 */
package net.rom

import android.os.Build

/** Tells the phone maker's ROM from the build's manufacturer and brand. */
object RomDetector {
    private fun matches(vararg names: String): Boolean {
        val maker = Build.MANUFACTURER.orEmpty().lowercase()
        val brand = Build.BRAND.orEmpty().lowercase()
        return names.any { maker == it || brand == it }
    }

    @JvmStatic
    fun isVivo() = matches("vivo")

    /**
     * Several names share one check, so a realme brand makes isOppo true.
     */
    @JvmStatic
    fun isOppo() = matches("oppo", "realme", "oneplus")

    @JvmStatic
    fun isHuawei() = matches("huawei")

    @JvmStatic
    fun isHonor() = matches("honor")

    @JvmStatic
    fun isXiaomi() = matches("xiaomi", "redmi", "poco")
}
