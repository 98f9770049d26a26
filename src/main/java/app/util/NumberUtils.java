/*
 * Number helpers for size-range text, random floats and two-decimal rounding; FileSizeUtils uses
 * the rounding for its sizes.
 */
package app.util;

import app.referrer.Strings;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;
import java.util.Random;

public final class NumberUtils {
    public static String formatSizeRange(long minSize, long maxSize) {
        return formatMegabytes(minSize) + Strings.decode("") + formatMegabytes(maxSize);
    }

    public static String formatMegabytes(long fileSize) {
        // The divisor is 1024 × 1024, so 2097152 bytes gives 2.0.
        double sizeInMegabytes = fileSize / (1.048576E6);
        return String.format(Locale.ENGLISH, Strings.decode(""), sizeInMegabytes);
    }

    public static float randomFloat(float min, float max) {
        // A new Random is made on each call, and the result lies in [min, max).
        return min + (max - min) * new Random().nextFloat();
    }

    public static float roundToFloat(double value) {
        // Rounds half up to two decimals, so 1.236 becomes 1.24.
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).floatValue();
    }
}
