package app.config;

/**
 * Process-wide flags and counters the feature pages set once per run.
 */
public class InflaterFlags {
    public static boolean enableAnimation;
    public static boolean enableCache;
    public static boolean enableLogging;
    public static int modeFirst;
    public static int modeSecond;
    public static int modeThird;
    public static int modeFourth;
}
