/*
 * Tests an AdData's adType against the codes 9, 7 and 8, each test false for a null ad, and reads
 * the app's version name through the package manager.
 */
package adsdk.core.base.component.util;

import android.content.Context;

import adsdk.core.base.component.video.AdData;

public class AppInfoUtil {

    public static boolean isDrawAd(AdData ad) {
        return ad != null && ad.adType == 9;
    }

    public static boolean isRewardAd(AdData ad) {
        return ad != null && ad.adType == 7;
    }

    public static boolean isFullscreenAd(AdData ad) {
        return ad != null && ad.adType == 8;
    }

    /**
     * The app's version name; null when unknown.
     */
    public static String getVersionName(Context context) {
        // Any failure, such as a package that cannot be found, yields null instead of an
        // exception.
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return null;
        }
    }
}
