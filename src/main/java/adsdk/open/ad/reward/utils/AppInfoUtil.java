/*
 * Maps an ad type code to its report name; any code other than 1, 2 or 9 gets embeded_ad.
 */
package adsdk.open.ad.reward.utils;

public class AppInfoUtil {
    public static String getAdTypeName(int type) {
        switch (type) {
            case 1: return "banner_ad";
            case 2: return "interaction";
            case 9: return "draw_ad";
            default: return "embeded_ad";
        }
    }
}
