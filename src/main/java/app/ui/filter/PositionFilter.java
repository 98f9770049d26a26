package app.ui.filter;

import android.os.SystemClock;

import java.util.Objects;

/**
 * Drops a second click on the same target within 500 ms.
 */
public class PositionFilter {
    public static long lastTime;
    public static Object lastKey;

    public static boolean isFiltered(int id) {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastTime > 0 && now - lastTime < 500 && Objects.equals(lastKey, id);
        lastTime = now;
        lastKey = id;
        return fast;
    }
}
