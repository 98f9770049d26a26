/*
 * Maps a load error code to a readable message; an unlisted code such as -5 or 603 gives "error
 * code " plus the number, for example "error code 603".
 */
package ad.sdk.impl.business.core;

/** Messages of the SDK's load error codes. */
public class DrawableRes {
    public static String getErrorMessage(int code) {
        switch (code) {
            case -1: return "data parse error";
            case -2: return "network error";
            case -3: return "no ad returned";
            case -4: return "ad type does not match the slot";
            case -6: return "ad image failed to load";
            case 601: return "ad request failed";
            case 602: return "ad request timed out";
            default: return "error code " + code;
        }
    }
}
