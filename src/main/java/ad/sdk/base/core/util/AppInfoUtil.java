/*
 * Names ad types by slot code; codes other than 1, 2, 5 and 9, e.g. 3, get "embeded_ad" like 5.
 * toSlotCode returns its input unchanged.
 */
package ad.sdk.base.core.util;

public class AppInfoUtil {
    public static String toAdType(int type) {
        switch (type) {
            case 1: return "banner_ad";
            case 2: return "interaction";
            case 5: return "embeded_ad";
            case 9: return "draw_ad";
            default: return "embeded_ad";
        }
    }

    public static String toSlotName(int slotType) {
        return toAdType(slotType);
    }

    public static int toSlotCode(int slotType) {
        return slotType;
    }
}
