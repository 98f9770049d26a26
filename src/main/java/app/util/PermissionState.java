/*
 * Two mutable static fields, shared process-wide, holding a permission flag and a cached string.
 */
package app.util;

public class PermissionState {
    public static boolean permissionGranted = false;
    public static String cachedValue = null;
}
