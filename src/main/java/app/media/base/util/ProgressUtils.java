package app.media.base.util;

public class ProgressUtils {

    /**
     * Played share in percent, 0 to 100; 0 while the duration is unknown.
     */
    public static int calculatePercent(long position, long duration) {
        if (duration <= 0) {
            return 0;
        }
        return (int) Math.max(0, Math.min(100, position * 100 / duration));
    }
}
