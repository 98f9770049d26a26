/*
 * Turns byte counts into display values. formatSize returns a rounded number with a unit label as
 * a WeightedText and picks megabytes or kilobytes. formatFileSize divides by 1024 until the value
 * fits, then picks its decimal precision by magnitude, and getSizeUnit maps the number of
 * divisions to a label. isFromExpectedInstaller compares a package's installer name with a fixed
 * value.
 */
package app.util;

import android.content.Context;

import app.referrer.Strings;
import model.WeightedText;

import java.text.DecimalFormat;

public class FileSizeUtils {
    public static WeightedText formatSize(long bytes) {
        // For example, 1572864 bytes gives 1.5, which takes the megabyte branch.
        double mb = bytes / 1024.0f / 1024.0f;
        if (mb >= 1) {
            return new WeightedText(NumberUtils.roundToFloat(mb), Strings.decode(""));
        }

        double kb = mb * 1024;
        // Anything under one kilobyte, including zero bytes, is reported as 1 rather than as a
        // fraction.
        if (kb < 1) {
            return new WeightedText(NumberUtils.roundToFloat(1), Strings.decode(""));
        }
        return new WeightedText(NumberUtils.roundToFloat(kb), Strings.decode(""));

    }

    public static String formatFileSize(float lno, boolean isUnitInUse) {
        if (lno == 0) return Strings.decode("");
        int unit = 0;
        DecimalFormat format1 = new DecimalFormat(Strings.decode(""));
        DecimalFormat format2 = new DecimalFormat(Strings.decode(""));
        // The do-while always divides at least once, so unit starts at 1; 5242880 becomes 5120 and
        // then 5, which gives unit 2.
        do {
            unit = unit + 1;
            lno /= 1024;
        } while (lno > 1024);
        // Values below 10 use format2 and values from 10 up to 100 use format1, while 100 and
        // above are truncated to an int; when isUnitInUse is false, the value falls through to
        // format2 with no unit.
        if (isUnitInUse) {
            if (lno > 0.0 && lno < 10.0f) {
                return format2.format(lno) + " " + getSizeUnit(unit);
            } else if (lno >= 10.0f && lno < 100.0f) {
                return format1.format(lno) + " " + getSizeUnit(unit);
            } else if (lno >= 100.0f) {
                return ((int) lno) + " " + getSizeUnit(unit);
            }
        }
        return format2.format(lno);
    }

    /**
     * Only types 1, 2 and 3 get their own label; any other count keeps the default from the line
     * below.
     */
    public static String getSizeUnit(int type) {
        String unit = Strings.decode("");
        if (type == 1) unit = Strings.decode("");
        else if (type == 2) unit = Strings.decode("");
        else if (type == 3) unit = Strings.decode("");
        return unit;
    }


    public static boolean isFromExpectedInstaller(Context context, String pakageName) {
        try {
            // Any exception from the lookup, such as an unknown package, falls through to false.
            String installerPackageName = context.getPackageManager().getInstallerPackageName(pakageName);
            if (installerPackageName != null && installerPackageName.equals(Strings.decode(""))) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
        }

        return false;
    }

}
