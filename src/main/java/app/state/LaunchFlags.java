package app.state;

/**
 * Set when a feature page is opened from the back-guide popup.
 */
public class LaunchFlags {
    public static boolean backGuideBoost;
    public static boolean backGuideClean;
    public static boolean backGuideBattery;
}
