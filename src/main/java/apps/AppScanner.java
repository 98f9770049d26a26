/*
 * Formats a byte count through FileSizeUtils with its flag set to true.
 */
package apps;

import app.util.FileSizeUtils;

public final class AppScanner {
    public static String formatSize(long bytes) {
        return FileSizeUtils.formatFileSize(bytes, true);
    }
}
