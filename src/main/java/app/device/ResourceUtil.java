/*
 * Converts dp and sp sizes to pixels using the system display metrics. It also holds a file under
 * the system root directory and a shared lock object, both created at class load.
 */
package app.device;

import app.core.common.StringDecryptor;

import android.content.res.Resources;
import android.os.Environment;
import android.util.TypedValue;

import java.io.File;

public class ResourceUtil {
    public static final Object lock;
    public static final File systemFile;

    public static int dpToPx(final int dp) {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP and 2 is COMPLEX_UNIT_SP. The cast truncates, so
        // 15 dp at density 2.75 gives 41.25 and returns 41.
        return (int) TypedValue.applyDimension(1, (float) dp, Resources.getSystem().getDisplayMetrics());
    }

    public static int spToPx(final int sp) {
        return (int) TypedValue.applyDimension(2, (float) sp, Resources.getSystem().getDisplayMetrics());
    }

    static {
        systemFile = new File(Environment.getRootDirectory(), StringDecryptor.decrypt(""));
        lock = new Object();
    }
}
