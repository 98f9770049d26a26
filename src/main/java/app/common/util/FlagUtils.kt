/*
 * Tests bit masks.
 */
package app.common.util

object FlagUtils {
    @JvmStatic
    fun hasFlags(flags: Int, mask: Int): Boolean{
        // True only when every bit in `mask` is set. A mask of 0 is therefore always true.
        return flags and mask == mask
    }
}
