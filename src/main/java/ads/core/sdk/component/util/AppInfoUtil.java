package ads.core.sdk.component.util;

import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * Names and keys the ad reports and caches use.
 */
public class AppInfoUtil {

    /**
     * The report tag of a slot's ad type: 7 reward video, 8 full-screen video.
     */
    public static String toSlotType(int durationSlotType) {
        if (durationSlotType == 7) return "rewarded_video";
        if (durationSlotType == 8) return "fullscreen_interstitial_ad";
        return "embeded_ad";
    }

    public static String convertSlotType(int durationSlotType) {
        return toSlotType(durationSlotType);
    }

    public static String getCacheKey(String url) {
        if (url == null) return null;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return String.valueOf(url.hashCode());
        }
    }
}
