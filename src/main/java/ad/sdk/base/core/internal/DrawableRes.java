/*
 * Maps the express loader's error codes to text; any other code, e.g. 0, falls back to "error code
 * 0".
 */
package ad.sdk.base.core.internal;

/** Messages of the express loader's error codes. */
public class DrawableRes {
    public static String errorMessage(int code) {
        switch (code) {
            case -3: return "no ad returned";
            case 103: return "express ad could not be created";
            case 108: return "no express ad loaded";
            default: return "error code " + code;
        }
    }
}
