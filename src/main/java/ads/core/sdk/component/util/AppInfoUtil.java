/*
 * Maps slot type numbers to report tags and back. toSlotType turns 7 and 8 into the reward and
 * full-screen tags and any other number into "embeded_ad", and adTypeCode turns tags back into
 * numbers, with 5 for any other tag; several methods here just call one of these two. The class
 * also derives cache keys from URLs, builds ad keys and makes random session ids.
 */
package ads.core.sdk.component.util;

import ads.sdk.core.ad.model.AdData;

import android.content.Context;
import android.util.Log;

import java.util.UUID;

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
            // %032x keeps leading zeros, so every MD5 key is 32 hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            // Reached only when MD5 or UTF-8 is unavailable; the key is then a decimal hash and
            // may be negative.
            return String.valueOf(url.hashCode());
        }
    }

    public static String getSlotTag(int slotType) {
        return toSlotType(slotType);
    }

    public static String toAdType(int slotType) {
        return toSlotType(slotType);
    }

    // an ad's slot type; 0 (not sent) is a reward video's
    public static int parseSource(int source) {
        return source == 0 ? 7 : source;
    }

    public static int adTypeCode(String tag) {
        if ("rewarded_video".equals(tag)) return 7;
        if ("fullscreen_interstitial_ad".equals(tag)) return 8;
        return 5;
    }

    // the scene of a landing page tag: 7 reward, 8 full-screen, 5 others
    public static int getSceneType(String tag) {
        return adTypeCode(tag);
    }

    public static String getAdKey(AdData ad) {
        // Joins the id with the log-extra hash, e.g. id 123 with hash 42 gives "123_42".
        return ad == null ? null : ad.getId() + "_" + ad.getLogExtra().hashCode();
    }

    public static int create(String tag) {
        return adTypeCode(tag);
    }

    public static String getAdTag(AdData ad) {
        // A null ad or an ad with source 0 gives type 7, and so "rewarded_video".
        return toSlotType(parseSource(ad == null ? 0 : ad.getAdSource()));
    }

    public static String getSessionId() {
        return UUID.randomUUID().toString();
    }

    public static void showDebugLog(String title, String message, Context context) {
        Log.d("TTAdDebug", title + ": " + message);
    }
}
