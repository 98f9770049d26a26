/*
 * Maps the mediation adapter class name of a loaded native, interstitial or app-open ad to a short
 * network label. Each resolver reads the ad's response info, lowercases the adapter class name
 * with a locale-independent rule and passes it to networkOf. An absent or unrecognised name comes
 * back as an empty string.
 */
package ads.mediation.adapter

import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import java.util.Locale

object MediationAdapterResolver {

    fun resolveNativeNetwork(ad: NativeAd): String {
        // Native ads may have no response info, so the chain is null-safe from the start; a null
        // ends as "".
        val className = ad.responseInfo
            ?.mediationAdapterClassName
            ?.lowercase(Locale.ROOT)

        return networkOf(className)
    }

    fun resolveInterstitialNetwork(interstitialAd: InterstitialAd): String {
        val className = interstitialAd.responseInfo
            .mediationAdapterClassName
            ?.lowercase(Locale.ROOT)

        return networkOf(className)
    }

    fun resolveAppOpenNetwork(appOpenAd: AppOpenAd): String {
        val className = appOpenAd.responseInfo
            .mediationAdapterClassName
            ?.lowercase(Locale.ROOT)

        return networkOf(className)
    }

    /**
     * Checks run in order and the first matching substring wins, e.g.
     * "com.google.ads.mediation.unity.UnityAdapter" gives "unity". Input must already be
     * lowercased, as the resolvers ensure.
     */
    fun networkOf(className: String?): String {
        return when {
            className == null -> ""
            className.contains("unity")       -> "unity"
            className.contains("admob")       -> "admob"
            className.contains("applovin")    -> "applovin"
            className.contains("adcolony")    -> "adcolony"
            className.contains("ironsource")  -> "ironsource"
            className.contains("pangle")      -> "pangle"
            className.contains("facebook")    -> "facebook"
            else -> ""
        }
    }
}
